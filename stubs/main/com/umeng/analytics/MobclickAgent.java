/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent). The online parameters are
 * read from the app's SharedPreferences "umeng_online_config", where the service leaves them;
 * a key without a value reads "". Sessions and events are logged under the tag "MobclickAgent".
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
	public static final String PREFS = "umeng_online_config";
	private static final String TAG = "MobclickAgent";

	public static void updateOnlineConfig(Context context) {
		Log.i(TAG, "updateOnlineConfig: " + prefs(context).getAll().size() + " online parameters kept");
	}

	public static String getConfigParams(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume: session opened for " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause: session closed for " + context.getClass().getSimpleName());
	}

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, int count) {
		Log.i(TAG, "onEvent " + eventId + " " + count);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> values) {
		Log.i(TAG, "onEvent " + eventId + " " + values);
	}

	private static android.content.SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
