/*
 * Stand-in for the WeChat SDK's API. sendReq hands the request over to WeChat, here the log
 * (tag "WXApi"). WeChat answers the app with an intent whose extras are the KEY_ names below:
 * an error code makes an answer (onResp), a request type a request (onReq).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public class WXApi implements IWXAPI {
	public static final String WECHAT_PACKAGE = "com.tencent.mm";
	public static final String KEY_ERR_CODE = "wx_err_code";
	public static final String KEY_REQ_TYPE = "wx_req_type";
	public static final String KEY_TRANSACTION = "wx_transaction";
	public static final String KEY_EXT_INFO = "wx_ext_info";
	private static final String TAG = "WXApi";
	private final Context context;

	WXApi(Context context) {
		this.context = context;
	}

	@Override
	public boolean registerApp(String appId) {
		// Always answers true without contacting WeChat, whereas the real SDK registers the app id
		// with the installed WeChat app.
		Log.i(TAG, "registerApp " + appId);
		return true;
	}

	@Override
	public boolean isWXAppInstalled() {
		try {
			context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public boolean sendReq(BaseReq req) {
		// Only SendMessageToWX requests are accepted here, and any other BaseReq fails this cast,
		// whereas the real SDK hands each request type it knows to WeChat.
		SendMessageToWX.Req send = (SendMessageToWX.Req) req;
		WXMediaMessage msg = send.message;
		String thumb = "none";
		if (msg.thumbData != null) {
			Bitmap bmp = BitmapFactory.decodeByteArray(msg.thumbData, 0, msg.thumbData.length);
			thumb = bmp.getWidth() + "x" + bmp.getHeight();
		}
		Log.i(TAG, "sendReq transaction=" + req.transaction + " scene=" + send.scene + " title=" + msg.title
				+ " description=" + msg.description + " media=" + msg.mediaObject.getClass().getSimpleName()
				+ " thumb=" + thumb);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null) {
			return false;
		}
		if (intent.hasExtra(KEY_ERR_CODE)) {
			BaseResp resp = new BaseResp();
			resp.errCode = intent.getIntExtra(KEY_ERR_CODE, 0);
			resp.transaction = intent.getStringExtra(KEY_TRANSACTION);
			handler.onResp(resp);
			return true;
		}
		if (!intent.hasExtra(KEY_REQ_TYPE)) {
			return false;
		}
		final int type = intent.getIntExtra(KEY_REQ_TYPE, 0);
		BaseReq req;
		if (type == ShowMessageFromWX.Req.TYPE) {
			WXAppExtendObject ext = new WXAppExtendObject();
			ext.extInfo = intent.getStringExtra(KEY_EXT_INFO);
			ShowMessageFromWX.Req show = new ShowMessageFromWX.Req();
			show.message = new WXMediaMessage();
			show.message.mediaObject = ext;
			req = show;
		} else {
			req = new BaseReq() {
				@Override
				public int getType() {
					return type;
				}
			};
		}
		req.transaction = intent.getStringExtra(KEY_TRANSACTION);
		handler.onReq(req);
		return true;
	}
}
