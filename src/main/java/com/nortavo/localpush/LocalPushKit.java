/*
 * Stores local-push settings and starts the push service. initLocalPush writes title, content,
 * interval and the current time and marks the game running. quitLocalPush marks it stopped and
 * records the quit time, which lets the service's thread begin counting. startLocalPush reads the
 * stored values back into intent extras. It then starts the service by an action built from the
 * package name.
 */
package com.nortavo.localpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.net.URLEncoder;
import java.util.Date;

/**
 * Singleton that keeps push settings in the "NORTAVO_LOCAL_PUSH" preferences, which
 * LocalPushService polls.
 */
public class LocalPushKit {
	
	public void stopLocalPush()  throws android.os.RemoteException {
		
	}
	
	/**
	 * Seconds since the epoch, taken as the first ten digits of the millisecond string. For
	 * example, "1700000000123" gives 1700000000. This matches millis/1000 only while the count has
	 * 13 digits.
	 */
	public static int getCurrentUnixTime()
	{
		Date date = new Date();
		long timestamp = date.getTime();
		return Integer.parseInt(String.valueOf(timestamp).substring(0, 10));
	}
	/**
	 * spareTime is in seconds, the unit the service compares it in. GAME_RUNNING true keeps the
	 * service from notifying.
	 */
	public void initLocalPush(String szTitle,String szContent,int spareTime)
	{
		SharedPreferences sp = mContext.getSharedPreferences("NORTAVO_LOCAL_PUSH", 0);
		SharedPreferences.Editor ed = sp.edit();
		ed.putBoolean("CLEAR_KEY", true);
		ed.putBoolean("GAME_RUNNING", true);
		ed.putString("TITLE", szTitle);
		ed.putString("CONTENT", szContent);
		ed.putInt("SPARE_TIME", spareTime);
		ed.putInt("QUIT_TIME", getCurrentUnixTime());
		ed.commit();
	}
	/**
	 * Keeps TITLE, CONTENT and SPARE_TIME as stored and resets QUIT_TIME to now.
	 */
	public void quitLocalPush()
	{
		SharedPreferences sp = mContext.getSharedPreferences("NORTAVO_LOCAL_PUSH", 0);
		SharedPreferences.Editor ed = sp.edit();
		ed.putBoolean("CLEAR_KEY", false);
		ed.putBoolean("GAME_RUNNING", false);
		ed.putInt("QUIT_TIME", getCurrentUnixTime());
		ed.commit();
	}
	private static LocalPushKit mInstance = null;
	private Context mContext = null;

	/**
	 * Only the first context is kept; getInstance ignores the argument on later calls.
	 */
	LocalPushKit(Context context) {
		mContext = context;
	}

	public static LocalPushKit getInstance(Context context) {
		if (mInstance == null)
		{
			mInstance = new LocalPushKit(context);
		}
		return mInstance;
	}
	
	/** 获取当前包名（URL编码） */  
    private String getPackageName(Context ctx) {  
        try {  
            PackageManager pm = ctx.getPackageManager();  
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);  
            String pn = pi.packageName;  
            if (pn != null && pn.length() > 0) { 
            	pn = URLEncoder.encode(pn, "utf-8");
                return pn;  
            }  
        } catch (Exception e) {  
           // On any exception the method returns "", and the action becomes
           // ".localpush.LocalPushService".
           Log.e("VersionInfo", "Exception", e);  
        }  
        return "";  
    } 

	public void startLocalPush() throws android.os.RemoteException {
		if (mContext != null) {

			Intent intent = new Intent();
			SharedPreferences sp = mContext.getSharedPreferences("NORTAVO_LOCAL_PUSH", 0);
			// Missing keys fall back to "None" for the texts and 0 for the times.
			String title = sp.getString("TITLE", "None");
			String content = sp.getString("CONTENT", "None");
			int lastTime = sp.getInt("QUIT_TIME",0);
			int spareTime = sp.getInt("SPARE_TIME",0);
			intent.putExtra("title", title);
			intent.putExtra("content",content);
			intent.putExtra("spareTime", spareTime);
			intent.putExtra("quitTime", lastTime);

			String packName = getPackageName(mContext);
			// For example, package "a.b" gives action "a.b.localpush.LocalPushService".
			String actionName = packName+".localpush.LocalPushService";
			intent.setAction(actionName);
			mContext.startService(intent);
		}
	}
}
