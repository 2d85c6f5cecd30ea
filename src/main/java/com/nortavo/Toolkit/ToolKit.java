/*
 * Static bridge between the native game and Android, fed by the activity passed to SetActivty,
 * which every other method dereferences through app. Native code calls in for payment, sharing,
 * analytics and device queries; results go back through the private native methods, posted via
 * app.runOnGLThread. Payment requests pass a ten-second throttle in aliPay, then mmPay maps the
 * rounded price to a pay code. Remote switches and numbers come from MobclickAgent config
 * parameters, with fixed defaults applied when a value is absent or out of range.
 */
package com.nortavo.Toolkit;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.nortavo.app.MainJni;
import com.nortavo.linkme2oem.wxapi.WeixinKit;
import com.nortavo.mmsmspay.MMPay;
import com.nortavo.rank.RankActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ToolKit
{
	private static final String TAG = "ToolKit";
	public static MainJni app = null;
	private static int result = 0;
	/**
	 * Wall-clock milliseconds of the last purchase that passed the throttle in aliPay; 0 means
	 * none has yet.
	 */
	private static long lastback = 0;
	private static FeedbackAgent agent=null;
	
	private static boolean mainPayFlag = false;
	private static String PAYMETHORD = "MMPAY";
	
	/**
	 * Must run before any other method, since nearly all of them dereference app; it also builds
	 * the pay-code table that mmPay searches.
	 */
	public static void SetActivty(MainJni activity)
	{
		app = activity;
		initPayCode();
	}
	
	/**
	 * Implemented in native code; these carry results back into the game and are invoked through
	 * app.runOnGLThread.
	 */
	private static native void nativePayFeedBack(int isOk);
	private static native void nativeWxRecvBack(String jdata);
	private static native void nativeWxCallBack(int isOk);
	private static native void nativeQuitSave();
	private static native void nativeIncItem();
	private static native void nativeAdwallReduceCallBack(int type, int reduceScore);
	
	static void initPayCode() {
		mPayCodes = new HashMap<String, String>();
		mPayCodes.put("30000833889701", String.valueOf(5));
		mPayCodes.put("30000833889702", String.valueOf(10));
		mPayCodes.put("30000833889703", String.valueOf(20));
		mPayCodes.put("30000833889704", String.valueOf(29));
		mPayCodes.put("30000833889705", String.valueOf(11));
		mPayCodes.put("30000833889707", String.valueOf(21));
		mPayCodes.put("30000833889706", String.valueOf(22));
		mPayCodes.put("30000833889708", String.valueOf(23));
	}
	
	/**
	 * Creates the agent on first call and reuses it afterwards; umengFeedback reads the same
	 * field, so this must have been called before it.
	 */
	public static FeedbackAgent getFeedbackAgent(MainJni activity) {
		if (agent == null) {
			agent = new FeedbackAgent(activity);
		}
		return agent;
	}
	
	public static void wxRecvBack(String jdata)
	{
	}
	
	/**
	 * The native save runs first because killing the process right after ends everything, so the
	 * order cannot be swapped.
	 */
	public static void quitSave()
	{
		nativeQuitSave();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	public static void incItem()
	{
		// The native call is handed to app.runOnGLThread rather than made on the calling thread.
		app.runOnGLThread(new Runnable() {  
		    @Override
		    public void run() {
		    	nativeIncItem();
		    }  
		}); 
	}
	
	public static void wxCallBack(int isOk)
	{
	}
	
	public static void adwallReduceCallBack(int type, int reduceScore)
	{
		if (app != null)
		{
			app.runOnGLThread(new Runnable() {  
			    @Override
			    public void run() {
			    	nativeAdwallReduceCallBack(type, reduceScore);
			    }  
			}); 
		}
	}
	
	//////////////////////////////////////////////////////////////////////////
	// 移动
	
	// pay code -> price
	private static HashMap<String, String> mPayCodes;

	public static String mmGetValueByPayCode(String in) {
		return mPayCodes.get(in);
	}

	/**
	 * Scans every entry and matches the price text ignoring case, returning the sentinel "NOT
	 * FOUND" when none matches; the prices in the table are distinct, so at most one key matches.
	 */
	public static String mmGetPayCodeByValue(String in) {
		Iterator<Map.Entry<String, String>> iter = mPayCodes.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			if (entry.getValue().equalsIgnoreCase(in))
				return entry.getKey();
		}
		return "NOT FOUND";
	}

	public static void mmPay(String title, String body, String total) 
	{
		// The price is rounded before lookup, so "9.6" becomes 10 and resolves to code
		// 30000833889702, while a total that does not parse as a float throws here.
		int value = Math.round(Float.parseFloat(total));
		String payCode = ToolKit.mmGetPayCodeByValue(String.valueOf(value));
		if (!payCode.equals("NOT FOUND")) {
			MMPay.getInstance(app).pay(payCode,String.valueOf(value) + "元购买");
			customEventNum("mm_buy_request", value);
		} else {
			// A rounded price of 24 has no table entry, so it is sent with code 30000833889704,
			// the entry listed at 29; any other unmatched price sends nothing and records no
			// event.
			if (value == 24){
				payCode = "30000833889704";
				MMPay.getInstance(app).pay(payCode,String.valueOf(value) + "元购买");
				customEventNum("mm_buy_request", value);
			}
		}
	}
	
	public static void mmPayInit()
	{
		app.runOnUiThread(new Runnable() {  
		    @Override
		    public void run() {
		    	MMPay.getInstance(app).init();
		    }  
		});
	}

	public static void mmPayFeedBack(final int isOk) 
	{
		app.runOnGLThread(new Runnable() {  
		    @Override
		    public void run() {
		    	nativePayFeedBack(isOk);
		    }  
		});
	}
	
	public static int getSysUptime()
	{
		// Milliseconds since boot divided by 1000, giving whole seconds truncated to int.
		return (int)(SystemClock.elapsedRealtime()/1000);
	}
	
	public static boolean isForceAlipay()
	{
		String config = MobclickAgent.getConfigParams(app
				.getApplicationContext(), "force_alipay");
		
		// Only the exact text "ON" enables it; any other value returns false.
		if(config.equals("ON"))
		{
			return true;
		}
		else {
			return false;
		}
	}
	
	
	public static boolean isAlipayWithChannel()
	{
		String config = MobclickAgent.getConfigParams(app
				.getApplicationContext(), "alipay_with_channel_id");
		
		// Any value other than "OFF" is treated as a comma-separated list; items are compared
		// exactly, so "1, 3003947915" does not match because of the space.
		if(!config.equals("OFF"))
		{
			String[] items = config.split(",");
			for(String item: items)
			{
				if(item.equals(Constants.channel))
				{
					return true;
				}
			}
			
			return false;
		}
		else {
			return false;
		}
	}
	
	
	public static int getOnlineFlagWithChannel(int flag)
	{
		String config = "";
		// A flag outside 0 to 2 leaves config empty; splitting that yields one empty item, which
		// never equals the channel, so the result is 0.
		if(flag == 0)
		{
			config = MobclickAgent.getConfigParams(app
					.getApplicationContext(), "pop_window_with_channel_id");
		}
		else if(flag == 1)
		{
			config = MobclickAgent.getConfigParams(app
					.getApplicationContext(), "pop_ingame_with_channel_id");
		}
		else if(flag == 2)
		{
			config = MobclickAgent.getConfigParams(app
					.getApplicationContext(), "pop_freeitem_with_channel_id");
		}
		
		
		if(config.equals("OFF"))
		{
			return 0;
		}
		else if(config.equals("ON"))
		{
			return 1;
		}

		// otherwise the value is a comma-separated list of channel ids
		String[] items = config.split(",");
		for(String item: items)
		{
			if(item.equals(Constants.channel))
			{
				return 1;
			}
		}
		
		return 0;
	}

	
	public static int getOnlineParam(int flag)
	{
		String param = "";
		if(flag == 0)
		{
			param = MobclickAgent.getConfigParams(app
					.getApplicationContext(), "pop_unlock_param");
		}
		else
		{
			param = MobclickAgent.getConfigParams(app
					.getApplicationContext(), "pop_freeitem_param");
		}
		
		
		int nVal = 0;
		// An empty parameter skips parsing; a non-numeric one makes parseInt throw.
		if(param.length() > 0)
		{
			nVal = Integer.parseInt(param);
		}
		
		// Zero, whether parsed or absent, falls back to 5 for flag 0 and 4 for every other flag.
		if(nVal == 0)
		{
			if(flag == 0)
			{
				nVal = 5;
			}
			else
			{
				nVal = 4;
			}
		}
		
		return nVal;
	}
	
	public static int getOnlinePriceParam(int flag)
	{
		String param = "";
		if(flag == 0)
		{
			param = MobclickAgent.getConfigParams(app
					.getApplicationContext(), "price_id_unlock_game");
		}
		else if(flag == 1)
		{
			param = MobclickAgent.getConfigParams(app
					.getApplicationContext(), "price_id_buy_item");
		}
		else if(flag == 2)
		{
			param = MobclickAgent.getConfigParams(app
					.getApplicationContext(), "price_id_continue_game");
		}
		
		
		int nVal = 0;
		if(param.length() > 0)
		{
			nVal = Integer.parseInt(param);
		}
		
		// Values are clamped before defaults apply: "12" becomes 2, and "-3" becomes 0, which then
		// takes the per-flag default.
		if(nVal > 9)
			nVal = 2;
		
		if(nVal < 0)
			nVal = 0;
		
		// The defaults are 1 for flag 0, 7 for flag 1 and 8 for any other flag, including flags
		// outside 0 to 2 whose parameter stays empty.
		if(nVal == 0)
		{
			if(flag == 0)
			{
				nVal = 1;
			}
			else if(flag == 1)
			{
				nVal = 7;
			}
			else
				nVal = 8;
		}
		
		return nVal;
	}
	
	/**
	 * The Handler binds to the looper of the thread that loads ToolKit. Posting aliPaySuccess
	 * reports a success result of 1 to native code.
	 */
	static Handler handler = new Handler();
    static Runnable aliPaySuccess = new Runnable() {
        
        @Override
        public void run() {
        	System.out.println("HandlerThread:" + Thread.currentThread().getId());
        	
        	aliPayFeedBack(1);
        	
        }
    };
	
	private static void aliPayFeedBack(final int isOk) 
	{
		app.runOnGLThread(new Runnable() {  
		    @Override
		    public void run() {
		    	nativePayFeedBack(isOk);
		    }  
		});
	}

	
	/**
	 * Returns 1 as soon as the payment is queued on the UI thread, before mmPay runs, so the value
	 * does not report the payment outcome.
	 */
	private static int realMmPay(final String title, final String body, final String total)
	{
		app.runOnUiThread(new Runnable() {  
		    @Override
		    public void run() {
		    	mmPay(title, body,total);
		    }  
		});

		return 1;
	}
	
	private static int realAliPay(String title, String body, String total)
	{
		result = 0;
		try {
			// Reinterprets the UTF-8 bytes of the title as GBK purely for the log; the raw title
			// is logged again below.
			String s = new String(title.getBytes("UTF8"), "GBK");
			
			String m = String.format("title = %s ", s);
			Log.d(TAG, m);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		String m = String.format("title = %s ", title);
		Log.d(TAG, m);

		int value = Math.round(Float.parseFloat(total));
		
		customEventNum("alipay_buy_request", value);
		return result;
	}
	
	private static void msgBox(final String msg)
	{
		app.runOnUiThread(new Runnable() {  
		    @Override
		    public void run() {
			    Toast.makeText(app,msg,Toast.LENGTH_LONG).show();
		    }  
		});	
	}
	
	public static int aliPay(String title, String body, String total)
	{
		long lastBuyTick = System.currentTimeMillis();
		long delta = lastBuyTick-lastback;
		
		// reject a new purchase within 10 seconds of the previous one
		if(lastback != 0 && delta <= 10000)
		{
			msgBox("您点击得太频繁啦，请稍候再试！");
			return 0;
		}
		
		// The timestamp is stored before the availability check, so a refused MMPay attempt still
		// starts a new ten-second window.
		lastback = lastBuyTick;
		
		if(MMPay.getInstance(app).isAvailable())
		{
			return realMmPay(title, body, total);
		}
		
		return 0;
	}
	
	
	public static void aliPaySetConfig(String partner, String seller, String privateRSA, String publicRSA)
	{
	}
	
	public static int wxIsInstall() {
        return WeixinKit.getInstance().isInstallWeixin() ? 1 : 0;
	}
	
	public static void wxSendUrlMsg(String title, String describe, String txt, String url)
	{
		app.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		    	WeixinKit.getInstance().sendUrlMsg(title, describe, txt, url);
		    }
		});
	}
	
	public static void wxSendAppMsg(String title, String describe, String url, String data)
	{
		app.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		    	WeixinKit.getInstance().sendAppMsg(title, describe, url, data);
		    }
		});
	}
	
	public static void wxSendMusicMsg(String title, String describe, String url, String dataUrl)
	{
		app.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		    	WeixinKit.getInstance().sendMusicMsg(title, describe, url, dataUrl);
		    }
		});
	}
	
	public static void wxSendImageMsg(String title, String describe, String imgPath)
	{
		app.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		    	try {
		    		WeixinKit.getInstance().sendImageMsg(title, describe, imgPath);
		    	} catch (FileNotFoundException e) {
		    		e.printStackTrace();
		    	}
		    }
		});
	}
	
	public static int qqIsInstall() {  
        return 1;  
	}
	
	public static void qqSendAppMsg(String title, String describe, String url, String data)
	{
		app.runOnUiThread(new Runnable() {  
		    @Override
		    public void run() {
		    }});
	}
	
	public static void wbSendMsg(String content, String path, int type)
	{
		app.runOnUiThread(new Runnable() {  
		    @Override
		    public void run() {
		    }  
		});
	}
	
	public static String getMac()
	{
		return DeviceHelper.getMacAddress(app);
	}
	
	public static String getDeviceName()
	{
		return DeviceHelper.getDeviceID(app);
	}
	
	public static String getVersionName()
	{
		return DeviceHelper.getAppVersionName(app);
	}
	
	public static String getPhoneNumer()
	{
		return SIMCardInfo.getInstance(app).getNativePhoneNumber();
	}
	
	public static String getProvidersName()
	{
		return SIMCardInfo.getInstance(app).getProvidersName();
	}
	
	public static void umengFeedback(final String defaultText)
	{
		app.runOnUiThread(new Runnable() {  
		    @Override
		    public void run() {
		        // Relies on agent having been set by getFeedbackAgent; the supplied text is added
		        // as a user reply before the feedback screen opens.
		        agent.getDefaultConversation().addUserReply(defaultText);
		        agent.startFeedbackActivity();
		    }  
		});
	}
	
	public static void guoheadShowAd(String type)
	{
	}
	
	public static void customEventNum(final String id, final int value)
	{
		app.runOnUiThread(new Runnable() {  
		    @Override
		    public void run() {
				HashMap<String,String> m = new HashMap<String,String>();
				// The number is sent as a string under the "__ct__" key of the event's attribute
				// map.
				m.put("__ct__", String.valueOf(value));
				MobclickAgent.onEvent(app, id, m);
		    }  
		});
	}
	
	public static void customEvent(final String eventId, final String num)
	{
		app.runOnUiThread(new Runnable() {  
		    @Override
		    public void run() {
		    	// "1" logs a plain event; any other text is parsed as an int count, and
		    	// non-numeric text throws inside the UI-thread runnable.
		    	if(num.equals("1"))
		    	{
		    		MobclickAgent.onEvent(app, eventId);
		    	}
		    	else 
		    	{
		    		int number = Integer.parseInt(num);
		            MobclickAgent.onEvent(app, eventId,number);
		    	}
		    }  
		});
	}
	public static void openUrl(final String url)
	{
		app.runOnUiThread(new Runnable() {  
		    @Override
		    public void run() {
			   Uri myWebLink = Uri.parse(url);
		       Intent myIntent = new Intent(Intent.ACTION_VIEW, myWebLink);
		       // Pins the intent to the stock browser's activity by class name instead of letting
		       // the system choose a handler.
		       myIntent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
		        app.startActivity(myIntent);
		    }  
		});
	}
	
	public static void weiXinFeedBack(final int isOk) 
	{
		app.runOnGLThread(new Runnable() {  
		    @Override
		    public void run() {
		    	nativeWxCallBack(isOk);
		    }  
		});
	}

	public static void openAdwall(int type) {
	}
	
	public static void showRankView()
	{
		 Intent intent = new Intent();
		  intent.setClass(app,
		  RankActivity.class);
		  app.startActivity(intent);
	}
	
	public static void updateAdwall()
	{

	}
	
	public static void initDataU()
	{
	}
	public static void initEpay()
	{
	}
	
	public static int payEpay(int money)
	{
		return 1;
	}

}
