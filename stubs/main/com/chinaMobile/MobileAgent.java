/*
 * Stand-in for China Mobile's analytics agent that MM SMS billing starts: logs the start.
 */
package com.chinaMobile;

import android.content.Context;
import android.util.Log;

public class MobileAgent {
	public static void init(Context context, String appId, String channel) {
		Log.i("MobileAgent", "init " + appId + " " + channel + " for " + context.getPackageName());
	}
}
