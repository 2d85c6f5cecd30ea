/*
 * Stand-in for Umeng's update service (com.umeng.update.UmengUpdateAgent). No update server can
 * be reached, so the check logs the installed version and offers nothing.
 */
package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class UmengUpdateAgent {
	public static void update(Context context) {
		String version = "";
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		Log.i("UmengUpdateAgent", "update check for " + context.getPackageName() + " " + version + ": no newer version");
	}
}
