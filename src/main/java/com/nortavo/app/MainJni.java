/*
 * Hosts the Cocos2d-x game activity and loads the native "game" library when the class loads.
 * onCreate publishes the instance through mContext and starts the services: update checks,
 * analytics, WeChat, feedback sync, JPush, payment, a screen on/off receiver and a local push
 * reminder. The resume and pause callbacks are forwarded to analytics. onStop ends local push, and
 * onDestroy unregisters the receiver that onCreate registered. Two back presses within 2.5 seconds
 * exit through ToolKit.quitSave.
 */
package com.nortavo.app;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.nortavo.Toolkit.ToolKit;
import com.nortavo.linkme2oem.wxapi.WeixinKit;
import com.nortavo.localpush.LocalPushKit;
import com.nortavo.localpush.PushReceiver;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Date;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class MainJni extends Cocos2dxActivity implements Cocos2dxHelper.Cocos2dxHelperListener {
	
	/**
	 * Assigned in onCreate, so other code can reach the running activity.
	 */
	public static MainJni mContext;
	
	public static String mWXData = "";
	
	/**
	 * Time in milliseconds of the last back press that showed the exit toast. A value of 0 means
	 * there has been no such press yet.
	 */
	private long lastback = 0;
	
	
	/**
	 * Example sequence: onCreate sets 0, and the first onStart keeps 0. onStop then sets -1, and
	 * the next onStart sets 1, so 1 marks a start that follows a stop.
	 */
	public int mIsSecondLaunch = -1;
	private int mLastScore = 0;
	
	/**
	 * onDestroy unregisters this receiver, so it relies on onCreate having registered it.
	 */
	private final BroadcastReceiver receiver = new PushReceiver();
	
	static {
		System.loadLibrary("game");
	}


	// 注册事件
		private void registerScreenActionReceiver() {
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			filter.addAction(Intent.ACTION_SCREEN_ON);
			registerReceiver(receiver, filter);
		}
		

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 友盟更新检查
		UmengUpdateAgent.update(this);
		MobclickAgent.updateOnlineConfig(this);  

		mIsSecondLaunch =0 ;
		mContext = this;
		
		ToolKit.SetActivty(this);
		
		WeixinKit.getInstance().regToWx(this);

		ToolKit.getFeedbackAgent(this).sync();
		JPushInterface.init(this);
		String macStr = ToolKit.getMac();
		// The JPush alias is set only when a MAC string is available.
		if(macStr != null)
			JPushInterface.setAlias(this, macStr, null);
		
		ToolKit.mmPayInit();
		
		this.registerScreenActionReceiver();
		

		// 本地推送
        LocalPushKit.getInstance(this).initLocalPush("糖果连连看", "猫小萌想你了，偷偷送你一份礼物:)", 2*24*60*60);
		
        Intent intent = this.getIntent();
        String status = intent.getStringExtra("param");
        // Grants the item when the launch intent has param=localPush, once: a recreation
        // (savedInstanceState set) sees the same intent again.
        if (status != null && savedInstanceState == null) {
        	if (status.equals("localPush")) {
        		Toast.makeText(this, "欢迎回来，赠送你一个宝石！", Toast.LENGTH_LONG).show();
        		ToolKit.incItem();
        	}
        }
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (mIsSecondLaunch == -1) {
			mIsSecondLaunch = 1;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		if (mIsSecondLaunch == 0) {
			mIsSecondLaunch = -1;
		}
		 LocalPushKit.getInstance(this).quitLocalPush();
		
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {

			long lastClickTime;
			long thisClickTime;
			thisClickTime = new Date().getTime();
			lastClickTime = this.lastback;

			int code = event.getKeyCode();
			// Both branches return true and consume the event, so a back press never reaches the
			// default handler.
			if (code == KeyEvent.KEYCODE_BACK) {
				// Example: presses at 10000 and 12000 ms differ by 2000, which is within 2500, so
				// the second one exits. A press at 13000 instead differs by 3000, so it only
				// re-shows the toast and sets lastback to 13000.
				if (thisClickTime - lastClickTime <= 2500) {
					
					 LocalPushKit.getInstance(this).quitLocalPush();
					 ToolKit.quitSave();
					
					return true;
				} else {
					Toast.makeText(this, "再按一次退出游戏.", Toast.LENGTH_LONG)
							.show();
					this.lastback = thisClickTime;
					return true;
				}
			}
		}
		// Non-back keys, key-up events and repeats fall through to the default handling.
		return super.dispatchKeyEvent(event);
	}
	
}
