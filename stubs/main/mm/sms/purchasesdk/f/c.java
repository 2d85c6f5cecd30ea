/*
 * Stand-in for MM SMS billing's settings: the context, the app id (o_3) and key (r), the result
 * of the last step (f); d logs whether the order screen shows.
 */
package mm.sms.purchasesdk.f;

import android.content.Context;

public class c {
	private static Context context;
	private static String appId;
	private static String appKey;
	private static int result;

	public static void setContext(Context c) {
		context = c;
	}

	public static void setAppInfo(String id, String key) {
		appId = id;
		appKey = key;
	}

	public static Context getContext() {
		return context;
	}

	public static String o_3() {
		return appId;
	}

	public static String r() {
		return appKey;
	}

	public static void f(int code) {
		result = code;
	}

	public static void d(boolean show) {
		d.c("Settings", "order screen " + (show ? "shown" : "hidden") + ", last result " + result);
	}
}
