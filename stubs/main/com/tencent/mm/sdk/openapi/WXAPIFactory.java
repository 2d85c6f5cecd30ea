/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): WeChat is a host app that cannot run
 * here, so the API that this factory makes talks to the package manager, the log and intents.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new WXApi(context);
	}
}
