/*
 * Holds the app ID and key that MMPay.init passes to setAppInfo.
 */
package com.nortavo.mmsmspay;

public class Constants {
	public static final String APPID = "YOUR_APP_ID";	// 应用 ID
	public static final String APPKEY = "YOUR_APP_KEY";	// 应用密钥
}
