/*
 * Stand-in for the WeChat SDK's request to show an app message.
 */
package com.tencent.mm.sdk.openapi;

public class ShowMessageFromWX {
	public static class Req extends BaseReq {
		static final int TYPE = 4;
		public WXMediaMessage message;

		@Override
		public int getType() {
			return TYPE;
		}
	}
}
