/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.api.JPushInterface). There is no push
 * server: init and the alias are logged, and the alias is kept in the SharedPreferences "jpush".
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
	public static void init(Context context) {
		Log.i("JPush", "init " + context.getPackageName());
	}

	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).commit();
		Log.i("JPush", "setAlias " + alias);
	}
}
