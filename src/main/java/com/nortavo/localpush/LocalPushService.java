/*
 * Service started by LocalPushKit.startLocalPush. onStart copies title, text, interval and quit
 * time from the intent extras. It builds a notification that opens MainJni, then replaces any
 * running poll thread. Every ten seconds the thread reads GAME_RUNNING. Once the game has stopped
 * and at least the interval has passed since the quit time, it posts the notification and writes
 * the new time back as QUIT_TIME. The next notice then waits a full interval again.
 */
package com.nortavo.localpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.nortavo.app.MainJni;
import com.nortavo.linkme2oem.R;

public class LocalPushService extends Service{
	//默认的推送间隔时间（秒）
	public static final int PUSH_DEFAULT_TIME = 5;
	//定时检查并推送通知的线程
	private MessageThread messageThread = null;
	//点击Notification后，激活当前Activity
	private Intent messageIntent = null;
	private PendingIntent messagePendingIntent = null;
	//Notification的ID
	private int messageNotificationID = 1000;
	private Notification messageNotification = null;
	private NotificationManager messageNotificationManager = null;
	private String pushContent = "测试的消息内容";
	private String pushTitle = "测试的标题";
	/**
	 * Defaults only; onStart overwrites these fields from the intent.
	 */
	private int pushSpareTime = 10; 
	private int pushQuitTime = 0;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}


	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		//初始化Notification各属性参数
		pushContent = intent.getStringExtra("content");
		pushTitle = intent.getStringExtra("title");
		pushQuitTime = intent.getIntExtra("quitTime",0);
		// Falls back to 5 seconds if the extra is absent; LocalPushKit always sets it.
		pushSpareTime = intent.getIntExtra("spareTime",PUSH_DEFAULT_TIME);
		messageNotification = new Notification();
		messageNotification.icon = R.drawable.icon; 
		messageNotification.tickerText = pushTitle;
		messageNotification.defaults = Notification.DEFAULT_SOUND;
		// The notice is removed when tapped.
		messageNotification.flags = Notification.FLAG_AUTO_CANCEL;
		messageNotificationManager = (NotificationManager)getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		//初始化点击Notification后，需要启动的Activity
		messageIntent = new Intent(this,MainJni.class);
		// Marks the launch as coming from a local push.
		messageIntent.putExtra("param","localPush");
		//初始化PendingIntent
		messagePendingIntent = PendingIntent.getActivity(this, 0, messageIntent, 0);
		//开启检查推送的线程，先停掉上一次启动的线程
		if (messageThread != null) {
			// The interrupt wakes the old thread from its sleep, and the cleared flag then ends
			// its loop.
			messageThread.isRunning = false;
			messageThread.interrupt();
		}
		messageThread = new MessageThread();
		messageThread.isRunning = true;
		messageThread.start();
	}


	@Override
	public void onDestroy() {
		// There is no interrupt here, so the thread may run until its current sleep ends.
		messageThread.isRunning = false;
		super.onDestroy();
	}

	/**
	 * Returns a constant non-empty string, so the check before notifying always passes.
	 */
	public String getServerMessage()
	{
		return "YES!";
	}
	/**
	 * 定时检查间隔并推送通知的线程
	 * 
	 */
	class MessageThread extends Thread{
		/**
		 * volatile so that a write from onStart or onDestroy is seen by the loop.
		 */
		public volatile boolean isRunning = true;
		public void run() {
			while (isRunning) {
				try{
					//检查预定间隔是否已到
					SharedPreferences sp = getSharedPreferences("NORTAVO_LOCAL_PUSH", 0);
					boolean clearKey = sp.getBoolean("CLEAR_KEY", true);
					boolean gameRunning = sp.getBoolean("GAME_RUNNING", true);
					if (!gameRunning)
					{
						int now = LocalPushKit.getCurrentUnixTime();
						// For example, quit at 1000 with an interval of 60 and now at 1065: 65 ≥
						// 60, so it notifies and pushQuitTime becomes 1065. At the next poll,
						// 1075, the difference is 10, so it waits.
						if (now - pushQuitTime >= pushSpareTime)
						{
							clearKey = false;
							pushQuitTime = now;
						}
						else
						{
							clearKey = true;
						}
						if (!clearKey){
							//获得需要推送的消息
							String msg = getServerMessage();
							if(msg != null && !"".equals(msg)) {				
								messageNotification.contentIntent = messagePendingIntent;
								messageNotification.extras.putCharSequence(Notification.EXTRA_TITLE, pushTitle);
								messageNotification.extras.putCharSequence(Notification.EXTRA_TEXT, pushContent);
								messageNotificationManager.notify(messageNotificationID, messageNotification);
							}
							SharedPreferences.Editor ed = sp.edit();
							ed.putBoolean("CLEAR_KEY", true);
							// Writes the new base time back to the stored settings, so a later
							// startLocalPush starts from it.
							ed.putInt("QUIT_TIME", pushQuitTime);
							ed.commit();
						}
					}
					// Polls every 10 s, so a notice can appear up to about 10 s after the interval
					// ends.
					Thread.sleep(10000);//1000 = 1s
				}catch (InterruptedException e) {
					// An interrupt is only logged; the loop goes on unless isRunning was cleared.
					e.printStackTrace();
				}

			}
		}
	}
}
