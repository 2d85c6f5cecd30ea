/*
 * Launches MainJni and checks what its lifecycle sets up: services initialised in onCreate,
 * local-push state in prefs, analytics sessions across pause and resume, the second-launch flag,
 * and the two-press back key that saves and kills the process.
 */
package com.nortavo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.view.KeyEvent;

import com.nortavo.GameHost;
import com.nortavo.Toolkit.ToolKit;
import com.nortavo.mmsmspay.MMPay;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

public class MainJniTest extends GameHost {
	@Test
	public void launchRunsOnCreateWhole() {
		// The MAC must be set before launch; onCreate stores it as the push alias checked below.
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("0a:1b:2c:3d:4e:5f");
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

		MainJni main = launch().get();
		// Billing init finishes off the launch path and reports by toast, so the test waits for
		// it.
		await("MM init text", () -> ShadowToast.showedToast("初始化结果：初始化成功"));

		assertSame(main, ToolKit.app);
		assertTrue(logs("UmengUpdateAgent").get(0).startsWith("update check"));
		assertTrue(logs("MobclickAgent").get(0).startsWith("updateOnlineConfig"));
		assertTrue(logs("WXApi").contains("registerApp YOUR_WECHAT_APP_ID"));
		assertTrue(logs("FeedbackAgent").get(0).startsWith("sync"));
		assertEquals("0a:1b:2c:3d:4e:5f", prefs("jpush").getString("alias", null));
		assertTrue(MMPay.getInstance(main).isAvailable());
		// One receiver must listen for both screen-off and screen-on.
		assertTrue(shadowOf(app).getRegisteredReceivers().stream()
				.anyMatch(r -> r.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF)
						&& r.intentFilter.hasAction(Intent.ACTION_SCREEN_ON)));
		assertTrue(prefs("NORTAVO_LOCAL_PUSH").getBoolean("GAME_RUNNING", false));
		assertEquals("糖果连连看", prefs("NORTAVO_LOCAL_PUSH").getString("TITLE", null));
		assertEquals("猫小萌想你了，偷偷送你一份礼物:)", prefs("NORTAVO_LOCAL_PUSH").getString("CONTENT", null));
		// 172800 is the stored interval the local-push service later compares with the time since
		// quitting.
		assertEquals(172800, prefs("NORTAVO_LOCAL_PUSH").getInt("SPARE_TIME", 0));
		// A plain launch calls nothing native.
		assertTrue(logs("game").isEmpty());
	}

	@Test
	public void returnFromLocalPushGrantsOneItem() {
		ActivityController<MainJni> controller = launch(new Intent(app, MainJni.class).putExtra("param", "localPush"));

		// The localPush extra grants one item with a toast.
		assertTrue(ShadowToast.showedToast("欢迎回来，赠送你一个宝石！"));
		assertEquals("[nativeIncItem()]", logs("game").toString());
		// Recreating the activity replays onCreate with the same intent, yet no second grant is
		// logged.
		controller.recreate();
		assertEquals("[nativeIncItem()]", logs("game").toString());
	}

	@Test
	public void lifecycleOpensSessionsArmsPushAndTracksSecondLaunch() {
		ActivityController<MainJni> controller = launch();
		// 0 on first launch, -1 after stop, 1 when the activity comes back.
		assertEquals(0, controller.get().mIsSecondLaunch);
		assertTrue(logs("MobclickAgent").contains("onResume: session opened for MainJni"));

		controller.pause().stop();
		assertTrue(logs("MobclickAgent").contains("onPause: session closed for MainJni"));
		assertFalse(prefs("NORTAVO_LOCAL_PUSH").getBoolean("GAME_RUNNING", true));
		// QUIT_TIME is stored in seconds; a 2 s slack covers the clock between stop and the check.
		assertTrue(Math.abs(System.currentTimeMillis() / 1000 - prefs("NORTAVO_LOCAL_PUSH").getInt("QUIT_TIME", 0)) <= 2);
		assertEquals(-1, controller.get().mIsSecondLaunch);

		controller.restart().resume();
		assertEquals(1, controller.get().mIsSecondLaunch);
	}

	@Test
	public void backKeyQuitsOnlyOnASecondPressWithin2500ms() {
		MainJni main = launch().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		assertTrue(main.dispatchKeyEvent(back));
		assertTrue(ShadowToast.showedToast("再按一次退出游戏."));
		// Moving the first press 3000 ms back, past the 2500 ms window, makes the next press count
		// as a first one again.
		ReflectionHelpers.setField(main, "lastback", System.currentTimeMillis() - 3000);
		ShadowToast.reset();
		assertTrue(main.dispatchKeyEvent(back));
		assertTrue(ShadowToast.showedToast("再按一次退出游戏."));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(logs("game").isEmpty());

		// This press follows at once, inside the window, so the game saves and the process is
		// killed.
		assertTrue(main.dispatchKeyEvent(back));
		assertEquals("[nativeQuitSave()]", logs("game").toString());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// Quitting also clears GAME_RUNNING.
		assertFalse(prefs("NORTAVO_LOCAL_PUSH").getBoolean("GAME_RUNNING", true));
	}
}
