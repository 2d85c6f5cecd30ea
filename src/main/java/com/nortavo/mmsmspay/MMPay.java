/*
 * Wraps the SMS purchase SDK in a lazily created singleton. init must run before pay: it creates
 * the handler and listener, sets the app info and starts SDK initialization, recording whether
 * smsInit returned without throwing. pay then orders a paycode through the same listener.
 */
package com.nortavo.mmsmspay;

import android.content.Context;

import mm.sms.purchasesdk.SMSPurchase;

public class MMPay {
	private static MMPay mInstance = null;
	public SMSPurchase mPurchase;
	private Context mContext = null;
	private boolean mInited = false;
	private IAPListener mListener;

	MMPay(Context c) {
		mContext = c;
	}

	/**
	 * Only the first caller's context is kept; later contexts are ignored.
	 */
	public static MMPay getInstance(Context c) {
		if (mInstance == null) {
			mInstance = new MMPay(c);
		}
		return mInstance;
	}
	/**
	 * 判断是否支持MM计费
	 * 
	 * @return 支持MM返回true，不支持返回false
	 */
	public boolean isAvailable() {
		return mInited;
	}

	public void init() {
		IAPHandler iapHandle = new IAPHandler(mContext);
		mListener = new IAPListener(mContext, iapHandle);
		mPurchase = SMSPurchase.getInstance();
		try {
			// 设置计费应用ID和应用key
			mPurchase.setAppInfo(Constants.APPID, Constants.APPKEY, 2);
		} catch (Exception e1) {
			e1.printStackTrace();
			mInited = false;
		}
		try {
			mPurchase.smsInit(mContext, mListener);
			mInited = true;
		} catch (Exception e) {
			e.printStackTrace();
			mInited = false;
		}
	}

	public void pay(String paycode, String payMethod) {
		try {
			mPurchase.smsOrder(mContext, paycode, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
