/*
 * Thin wrapper over the telephony service for the line-1 phone number and the SIM operator name.
 */
package com.nortavo.Toolkit;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SIMCardInfo {
	private TelephonyManager mTelephonyManager;

	private SIMCardInfo(Context context) {
		mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * Builds a new wrapper on every call; nothing is cached between calls.
	 */
	public static SIMCardInfo getInstance(Context context) {
		return new SIMCardInfo(context);
	}

	public String getNativePhoneNumber() {
		return mTelephonyManager.getLine1Number();
	}

	public String getProvidersName() {
		return mTelephonyManager.getSimOperatorName();
	}
}
