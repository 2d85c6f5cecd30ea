/*
 * Drives the local-push service as the screen-off receiver starts it, with the stored quit time
 * moved back, and checks when a notification appears and where its tap leads.
 */
package com.nortavo.localpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.nortavo.GameHost;
import com.nortavo.app.MainJni;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LocalPushTest extends GameHost {
	/**
	 * Built by screenOff; destroyed after each test so it does not outlive the test.
	 */
	private ServiceController<LocalPushService> service;

	@After
	public void stopService() {
		if (service != null) {
			service.destroy();
		}
	}

	/** Starts the game, maybe leaves it, sets the stored quit time back, turns the screen off. */
	private Intent screenOff(boolean leave, int secondsAgo) {
		if (leave) {
			launch().pause().stop();
		} else {
			launch();
		}
		// Subtracting secondsAgo makes the service see that many seconds since quitting without
		// waiting.
		int quit = prefs("NORTAVO_LOCAL_PUSH").getInt("QUIT_TIME", 0);
		prefs("NORTAVO_LOCAL_PUSH").edit().putInt("QUIT_TIME", quit - secondsAgo).commit();
		// The receiver MainJni registered answers this broadcast by starting the service.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		await("service intent", () -> shadowOf(app).peekNextStartedService() != null);
		Intent intent = shadowOf(app).getNextStartedService();
		assertEquals(LocalPushService.class.getName(),
				app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
		// The start is only recorded, so the service is built and started by hand with start id 1.
		service = Robolectric.buildService(LocalPushService.class, intent).create().startCommand(0, 1);
		return intent;
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void leavingTheGameNotifiesOnceAndTheTapBringsThePlayerBack() {
		// Left the full interval ago, so the notification is due.
		Intent intent = screenOff(true, 172800);
		assertEquals("糖果连连看", intent.getStringExtra("title"));
		assertEquals("猫小萌想你了，偷偷送你一份礼物:)", intent.getStringExtra("content"));
		assertEquals(172800, intent.getIntExtra("spareTime", 0));

		// After notifying, the service also resets QUIT_TIME to now.
		await("notification and QUIT_TIME moved to now", () -> shadowOf(notifications()).size() == 1
				&& LocalPushKit.getCurrentUnixTime() - prefs("NORTAVO_LOCAL_PUSH").getInt("QUIT_TIME", 0) <= 2);
		Notification n = shadowOf(notifications()).getAllNotifications().get(0);
		assertEquals("糖果连连看", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("猫小萌想你了，偷偷送你一份礼物:)", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		// The tap opens MainJni with the local-push grant, shown by the toast and one
		// nativeIncItem.
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MainJni.class.getName(), tap.getComponent().getClassName());
		launch(tap);
		assertTrue(ShadowToast.showedToast("欢迎回来，赠送你一个宝石！"));
		assertEquals("[nativeIncItem()]", logs("game").toString());
	}

	@Test
	public void noNotificationBeforeTheIntervalOrWhileTheGameRuns() {
		// 60 s short of the interval: no notification.
		screenOff(true, 172800 - 60);
		SystemClock.sleep(300);
		assertEquals(0, shadowOf(notifications()).size());
		// Destroyed here since the next screenOff replaces the field with a new service.
		service.destroy();

		// The game is still running, so even twice the interval brings none.
		screenOff(false, 172800 * 2);
		SystemClock.sleep(300);
		assertEquals(0, shadowOf(notifications()).size());
	}

	@Test
	public void aSecondStartLeavesOnePollingThread() {
		screenOff(false, 0);
		// Start id 2 on the same service must still leave one live MessageThread belonging to it.
		service.startCommand(0, 2);
		await("one polling thread", () -> Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t instanceof LocalPushService.MessageThread && t.isAlive()
						&& ReflectionHelpers.getField(t, "this$0") == service.get())
				.count() == 1);
	}
}
