/*
 * Lazily created singleton that wraps a WeChat API handle and sends share requests. regToWx sets
 * both the handle and the Activity. setApi, called by WXEntryActivity, replaces only the handle.
 * The URL, music and image senders load resources through that Activity, so regToWx must run
 * before them. Each sender builds a WXMediaMessage around one media object. It tags the request
 * with a type prefix and the current time, picks the scene and calls sendReq.
 */
package com.nortavo.linkme2oem.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.nortavo.linkme2oem.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXAppExtendObject;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXMusicObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;

import java.io.FileNotFoundException;

public class WeixinKit {
	/**
	 * Shared handle used by every send and by WXEntryActivity.onNewIntent.
	 */
	public IWXAPI wxApi;
	/**
	 * Set only by regToWx; used to load the icon and show toasts.
	 */
	private Activity app;
	private static WeixinKit instance=null;
	/**
	 * Length in pixels of the longer side of an image thumbnail.
	 */
	private static final int THUMB_SIZE = 100;  
	
	private String buildTransaction(final String type) {
        // E.g. "imagedata" followed by the millisecond count; a null type gives the bare count.
        // onResp matches on these prefixes.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
	public void regToWx(Activity context){
    	app = context;
    	wxApi = WXAPIFactory.createWXAPI(context, Constants.APP_ID, false);
    	wxApi.registerApp(Constants.APP_ID);
    }
	public void setApi(IWXAPI api) {
		wxApi = api;
	}
	public IWXAPI getApi(){
		return wxApi;
	}
	public static WeixinKit getInstance(){
		// Created on the first call; every later call returns the same object.
		if(instance==null)instance = new WeixinKit();
		return instance;
	}
	//网页链接，缩略图
	public void sendUrlMsg(String title, String describe, String txt, String url) {
        
        WXWebpageObject web = new WXWebpageObject();
        web.webpageUrl = url;
        
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = title;
        msg.description = describe;
        msg.mediaObject = web;

        // The thumbnail is always the app icon, not an image of the page.
        Bitmap bmp = BitmapFactory.decodeResource(app.getResources(), R.drawable.icon);
        msg.thumbData = Util.bmpToByteArray(bmp, true);
        
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("web");
        req.message = msg;
        // In the WeChat SDK, scene 1 posts to the timeline and scene 0 to a chat session.
        req.scene = 1;
        wxApi.sendReq(req);
    }
	// 营造App Call App，主要通过extInfo字段
	public void sendAppMsg(String title, String describe, String url, String data) {
        
        WXAppExtendObject appdata = new WXAppExtendObject();
        // The payload travels in extInfo, the field WXEntryActivity.getExtMsg reads back from
        // shown messages.
        appdata.extInfo = data;
        
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = title;
        msg.description = describe;
        msg.mediaObject = appdata;
 
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("appdata");
        req.message = msg;
        // Sent to a chat session rather than the timeline.
        req.scene = 0;
        wxApi.sendReq(req);
    }

	//音乐信息，缩略图
	public void sendMusicMsg(String title, String describe, String url, String dataUrl) {
        
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = title;
        msg.description = describe;
 
        WXMusicObject ext = new WXMusicObject();
        // url goes to musicUrl and dataUrl to musicDataUrl.
        ext.musicUrl = url;
        ext.musicDataUrl = dataUrl;
 
        Bitmap bmp = BitmapFactory.decodeResource(app.getResources(), R.drawable.icon);
        msg.thumbData = Util.bmpToByteArray(bmp, true);
        
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("musicdata");
        msg.mediaObject = ext;
        req.message = msg;
        req.scene = 1;
        
        wxApi.sendReq(req);
    }
	//缩略图，大图
	public void sendImageMsg(String title, String describe, String imgPath) throws FileNotFoundException {
        
		WXMediaMessage msg = new WXMediaMessage();
        msg.title = title;
        msg.description = describe;
		
        // decodeFile returns null when the file is missing or can't be decoded. The app icon is
        // then shared instead, with a toast.
        Bitmap bmp = BitmapFactory.decodeFile(imgPath);
		if(bmp==null)
		{
			bmp = BitmapFactory.decodeResource(app.getResources(), R.drawable.icon);
			Toast.makeText(app, "分享截图不存在！", Toast.LENGTH_LONG).show();  
		}
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        
        int bmpFixWidth = 0;
        int bmpFixHeight = 0;
        // Keeps the aspect ratio with the longer side at THUMB_SIZE. For example, 400×300 gives
        // 100×75 and 300×400 gives 75×100. A square image takes the else branch and becomes
        // 100×100.
        if (bmpWidth > bmpHeight) {
        	bmpFixWidth = THUMB_SIZE;
        	bmpFixHeight = (int) (bmpHeight * 1.0 / bmpWidth * THUMB_SIZE);
        } else {
        	bmpFixHeight = THUMB_SIZE;
        	bmpFixWidth = (int) (bmpWidth * 1.0 / bmpHeight * THUMB_SIZE);
        }
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, bmpFixWidth, bmpFixHeight, true);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imagedata");
        
        // The image object is built from the scaled thumbnail. imagePath stays the given path even
        // when the icon was used.
        WXImageObject ext = new WXImageObject(thumbBmp);
        ext.imagePath = imgPath;
        msg.mediaObject = ext;

        req.message = msg;
        req.scene = 1;
        
        wxApi.sendReq(req);
        // Frees the full-size decoded bitmap once the request has been handed to sendReq.
        bmp.recycle();
    }
	public boolean isInstallWeixin(){
        return wxApi.isWXAppInstalled();
    }
}
