/*
 * Checks ToolKit's static entry points against shadowed services: online parameters read from the
 * analytics prefs, analytics events, feedback and browser intents, device values and the adwall
 * callback into the game.
 */
package com.nortavo.Toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortavo.GameHost;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.ConversationActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWifiInfo;

public class ToolKitTest extends GameHost {
	/**
	 * Stores key/value pairs into the prefs file the analytics agent keeps online parameters in;
	 * an odd count throws on the missing value.
	 */
	private void online(String... keyValues) {
		for (int i = 0; i < keyValues.length; i += 2) {
			// commit, not apply, so each value is written before the next assertion reads it.
			prefs(MobclickAgent.PREFS).edit().putString(keyValues[i], keyValues[i + 1]).commit();
		}
	}

	@Test
	public void onlineParametersGiveTheGameItsFlags() {
		// Parameters are written after launch and still take effect, so ToolKit reads them at each
		// call.
		launch();
		online("force_alipay", "ON", "alipay_with_channel_id", "1,3003947915", "pop_window_with_channel_id", "ON",
				"pop_ingame_with_channel_id", "9,8", "pop_freeitem_with_channel_id", "OFF", "pop_unlock_param", "7",
				"price_id_buy_item", "12");
		assertTrue(ToolKit.isForceAlipay());
		assertTrue(ToolKit.isAlipayWithChannel());
		assertEquals(1, ToolKit.getOnlineFlagWithChannel(0));
		assertEquals(0, ToolKit.getOnlineFlagWithChannel(1));
		assertEquals(0, ToolKit.getOnlineFlagWithChannel(2));
		assertEquals(7, ToolKit.getOnlineParam(0));
		assertEquals(2, ToolKit.getOnlinePriceParam(1));
	}

	@Test
	public void onlineParameterRules() {
		launch();
		// With nothing stored, each getter returns its default: 5 and 4 for the params, 1, 7 and 8
		// for the prices.
		assertFalse(ToolKit.isForceAlipay());
		assertFalse(ToolKit.isAlipayWithChannel());
		assertEquals(0, ToolKit.getOnlineFlagWithChannel(0));
		assertEquals(5, ToolKit.getOnlineParam(0));
		assertEquals(4, ToolKit.getOnlineParam(1));
		assertEquals(1, ToolKit.getOnlinePriceParam(0));
		assertEquals(7, ToolKit.getOnlinePriceParam(1));
		assertEquals(8, ToolKit.getOnlinePriceParam(2));

		// Near misses: lowercase on and a space after the comma both leave the two switches off,
		// while a bare id turns flag 0 on.
		online("force_alipay", "on", "alipay_with_channel_id", "1, 3003947915", "pop_window_with_channel_id",
				"3003947915", "pop_ingame_with_channel_id", "OFF", "pop_freeitem_param", "0",
				"price_id_unlock_game", "-3", "price_id_continue_game", "9");
		assertFalse(ToolKit.isForceAlipay());
		assertFalse(ToolKit.isAlipayWithChannel());
		assertEquals(1, ToolKit.getOnlineFlagWithChannel(0));
		assertEquals(0, ToolKit.getOnlineFlagWithChannel(1));
		assertEquals(0, ToolKit.getOnlineFlagWithChannel(3));
		assertEquals(4, ToolKit.getOnlineParam(1));
		// A stored -3 changes no price, and the stored 9 shows up as price 2.
		assertEquals(1, ToolKit.getOnlinePriceParam(0));
		assertEquals(9, ToolKit.getOnlinePriceParam(2));
	}

	@Test
	public void customEventsReachAnalytics() {
		launch();
		// A counted event logs its count under __ct__; an event with value 1 logs just its name,
		// while 25 is logged after the name.
		ToolKit.customEventNum("level_up", 3);
		ToolKit.customEvent("share", "1");
		ToolKit.customEvent("coins", "25");
		assertTrue(logs("MobclickAgent").contains("onEvent level_up {__ct__=3}"));
		assertTrue(logs("MobclickAgent").contains("onEvent share"));
		assertTrue(logs("MobclickAgent").contains("onEvent coins 25"));
	}

	@Test
	public void feedbackOpensTheScreenWithTheText() {
		launch();
		ToolKit.umengFeedback("关卡太难了");
		// umengFeedback only starts the screen; building it from that intent shows the passed text
		// in the content view's first child.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(ConversationActivity.class.getName(), started.getComponent().getClassName());
		ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class, started).setup().get();
		ViewGroup content = screen.findViewById(android.R.id.content);
		assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("关卡太难了"));
	}

	@Test
	public void deviceValuesComeFromTheDevice() {
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("0a:1b:2c:3d:4e:5f");
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("356938035643809");
		shadowOf(tm).setLine1Number("13800138000");
		shadowOf(tm).setSimOperatorName("中国移动");
		// Shadows are set and the clock moved 90 s before launch, so the values are in place from
		// launch on and uptime reads at least 90 s.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(90));
		launch();

		assertEquals("0a:1b:2c:3d:4e:5f", ToolKit.getMac());
		assertEquals("356938035643809", ToolKit.getDeviceName());
		assertEquals("1.0", ToolKit.getVersionName());
		assertEquals("13800138000", ToolKit.getPhoneNumer());
		assertEquals("中国移动", ToolKit.getProvidersName());
		assertTrue(ToolKit.getSysUptime() >= 90);
	}

	@Test
	public void openUrlPinsTheStockBrowser() {
		launch();
		ToolKit.openUrl("http://example.com/page");
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("http://example.com/page"), started.getData());
		// The intent names the stock browser's package and activity, not just the URL.
		assertEquals("com.android.browser.BrowserActivity", started.getComponent().getClassName());
		assertEquals("com.android.browser", started.getComponent().getPackageName());
	}

	@Test
	public void adwallCallbackReachesTheGameOnlyWithAnActivity() {
		launch();
		ToolKit.adwallReduceCallBack(2, 30);
		// The call reaches the game asynchronously, so the test waits for the game log.
		await("adwall call", () -> !logs("game").isEmpty());
		assertEquals("[nativeAdwallReduceCallBack(2, 30)]", logs("game").toString());

		// Without an activity the call is dropped: after one idle pass the log still holds only
		// the first entry.
		ToolKit.app = null;
		ToolKit.adwallReduceCallBack(1, 5);
		await("idle", () -> true);
		assertEquals(1, logs("game").size());
	}
}
