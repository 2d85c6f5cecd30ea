/*
 * Stand-in for the WeChat SDK's image object. The image travels by imagePath: the bitmap handed
 * in may already be recycled by the caller, so it is not read.
 */
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

public class WXImageObject implements WXMediaMessage.IMediaObject {
	public String imagePath;

	public WXImageObject(Bitmap bmp) {
	}
}
