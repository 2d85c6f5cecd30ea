/*
 * Holds the WeChat app id used when registering with WeChat.
 */
package com.nortavo.linkme2oem.wxapi;

public class Constants {
	public static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 游戏的AppID 

}
