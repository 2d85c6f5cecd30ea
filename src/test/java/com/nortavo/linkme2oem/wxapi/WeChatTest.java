/*
 * Checks the WeChat bridge through a logging WXApi shadow: outgoing share requests, the install
 * check, and WXEntryActivity answering responses and requests with toasts, game callbacks, MainJni
 * launches and finishing.
 */
package com.nortavo.linkme2oem.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.view.KeyEvent;

import com.nortavo.GameHost;
import com.nortavo.Toolkit.ToolKit;
import com.nortavo.app.MainJni;
import com.tencent.mm.sdk.openapi.WXApi;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class WeChatTest extends GameHost {
	/**
	 * Newest WXApi log line; throws if nothing was logged.
	 */
	private static String lastRequest() {
		return logs("WXApi").get(logs("WXApi").size() - 1);
	}

	/**
	 * Builds the entry activity as a WeChat response would arrive: an error code plus the
	 * transaction the request was sent with.
	 */
	private WXEntryActivity answer(String transaction, int errCode) {
		Intent intent = new Intent(app, WXEntryActivity.class).putExtra(WXApi.KEY_ERR_CODE, errCode)
				.putExtra(WXApi.KEY_TRANSACTION, transaction);
		return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
	}

	@Test
	public void sharesReachWeChatWithSceneTransactionAndThumbnail() throws Exception {
		launch();
		// Transactions are a type prefix plus digits; URL, music and image shares go out with
		// scene 1, the app message with scene 0 and no thumbnail.
		ToolKit.wxSendUrlMsg("糖果", "来玩", "txt", "http://example.com/");
		assertTrue(lastRequest().matches("sendReq transaction=web\\d+ scene=1 title=糖果 description=来玩 media=WXWebpageObject thumb=48x48"));
		ToolKit.wxSendAppMsg("糖果", "来玩", "http://example.com/", "level=3");
		assertTrue(lastRequest().matches("sendReq transaction=appdata\\d+ scene=0 title=糖果 description=来玩 media=WXAppExtendObject thumb=none"));
		ToolKit.wxSendMusicMsg("糖果", "来听", "http://example.com/m", "http://example.com/m.mp3");
		assertTrue(lastRequest().matches("sendReq transaction=musicdata\\d+ scene=1 title=糖果 description=来听 media=WXMusicObject thumb=48x48"));

		File shot = File.createTempFile("shot", ".png");
		// A 400x300 image gives a 100x75 thumbnail, so the longer side is scaled to 100 and the
		// ratio kept.
		ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", shot);
		ToolKit.wxSendImageMsg("糖果", "截图", shot.getPath());
		assertTrue(lastRequest().matches("sendReq transaction=imagedata\\d+ scene=1 title=糖果 description=截图 media=WXImageObject thumb=100x75"));
		assertFalse(ShadowToast.showedToast("分享截图不存在！"));

		// A missing file still sends, with a 100x100 thumbnail, and toasts that the screenshot is
		// missing.
		ToolKit.wxSendImageMsg("糖果", "截图", new File(shot.getParent(), "missing.png").getPath());
		assertTrue(lastRequest().endsWith("media=WXImageObject thumb=100x100"));
		assertTrue(ShadowToast.showedToast("分享截图不存在！"));
	}

	@Test
	public void wxIsInstallAsksForWeChatsPackage() {
		launch();
		// 0 until a package with WeChat's package name is installed, then 1.
		assertEquals(0, ToolKit.wxIsInstall());
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = WXApi.WECHAT_PACKAGE;
		shadowOf(app.getPackageManager()).installPackage(wechat);
		assertEquals(1, ToolKit.wxIsInstall());
	}

	@Test
	public void timelineShareSuccessReachesTheGame() {
		launch();
		// The web prefix with code 0 takes the timeline-success text.
		WXEntryActivity entry = answer("web1400000000000", 0);
		assertTrue(ShadowToast.showedToast("朋友圈分享成功."));
		await("game callback", () -> !logs("game").isEmpty());
		assertEquals("[nativeWxCallBack(1)]", logs("game").toString());
		assertTrue(entry.isFinishing());
	}

	@Test
	public void answerCodesAndTransactionsPickTheText() {
		launch();
		// Rows are transaction, error code, expected toast: image success shares the timeline
		// text, app and music success the plain sent text, and -2, -4 and -1 each their own.
		String[][] cases = { { "imagedata1", "0", "朋友圈分享成功." }, { "appdata1", "0", "发送成功" },
				{ "musicdata1", "0", "发送成功" }, { "web1", "-2", "发送取消" }, { "web1", "-4", "发送无权限" },
				{ "web1", "-1", "发送返回" } };
		for (String[] c : cases) {
			WXEntryActivity entry = answer(c[0], Integer.parseInt(c[1]));
			assertEquals(c[0] + " " + c[1], c[2], ShadowToast.getTextOfLatestToast());
			assertTrue(entry.isFinishing());
		}
		await("game callbacks", () -> logs("game").size() >= 1);
		// After all six answers only one game callback, nativeWxCallBack(1), is logged.
		assertEquals("[nativeWxCallBack(1)]", logs("game").toString());
	}

	@Test
	public void appMessageFromWeChatOpensTheGame() {
		// Request type 4 with ext info stores it in MainJni.mWXData and opens MainJni with it;
		// type 3 below opens nothing.
		Intent show = new Intent(app, WXEntryActivity.class).putExtra(WXApi.KEY_REQ_TYPE, 4)
				.putExtra(WXApi.KEY_EXT_INFO, "abc");
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, show).setup().get();
		assertEquals("abc", MainJni.mWXData);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(MainJni.class.getName(), started.getComponent().getClassName());
		assertEquals("abc", started.getStringExtra(WXApi.KEY_EXT_INFO));
		assertTrue(entry.isFinishing());

		Intent other = new Intent(app, WXEntryActivity.class).putExtra(WXApi.KEY_REQ_TYPE, 3);
		entry = Robolectric.buildActivity(WXEntryActivity.class, other).setup().get();
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(entry.isFinishing());

		// Back in the entry activity kills the process.
		entry.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void weChatRefreshRegistersTheApp() {
		// No launch first: the broadcast alone must lead to registration, with no activity
		// running.
		app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		await("registration", () -> logs("WXApi").contains("registerApp YOUR_WECHAT_APP_ID"));
	}
}
