/*
 * Test base whose helpers start MainJni, read prefs and per-tag log messages, and poll the main
 * looper until a condition holds, after a per-test reset of static state.
 */
package com.nortavo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.nortavo.Toolkit.ToolKit;
import com.nortavo.app.MainJni;
import com.nortavo.linkme2oem.wxapi.WeixinKit;
import com.nortavo.localpush.LocalPushKit;
import com.nortavo.mmsmspay.MMPay;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Starts the game as Android does, with the singletons of an earlier test cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {
	protected Application app;

	@Before
	public void newProcess() {
		app = RuntimeEnvironment.getApplication();
		// Null instances make the next getInstance build a fresh object, as in a new process.
		ReflectionHelpers.setStaticField(LocalPushKit.class, "mInstance", null);
		ReflectionHelpers.setStaticField(MMPay.class, "mInstance", null);
		ReflectionHelpers.setStaticField(WeixinKit.class, "instance", null);
		ReflectionHelpers.setStaticField(ToolKit.class, "lastback", 0L);
		ReflectionHelpers.setStaticField(ToolKit.class, "agent", null);
		// Resets answerPaid to false, because PurchaseTest turns it on within a test.
		mm.sms.purchasesdk.a.a.answerPaid(false);
	}

	protected ActivityController<MainJni> launch(Intent intent) {
		// setup drives the activity through create, start and resume, so onCreate and onResume
		// have run on return.
		return Robolectric.buildActivity(MainJni.class, intent).setup();
	}

	protected ActivityController<MainJni> launch() {
		// The package's launcher intent, as a tap on the home screen would send.
		return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	protected SharedPreferences prefs(String name) {
		return app.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	protected static List<String> logs(String tag) {
		// Message text only, in logging order, for the given tag.
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	/** Runs the main looper until the condition holds; background threads get 5 s. */
	protected static void await(String what, BooleanSupplier condition) {
		long end = System.nanoTime() + 5_000_000_000L;
		while (System.nanoTime() < end) {
			// Each pass runs posted main-looper work before testing, then sleeps 10 ms so other
			// threads can progress.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("never saw: " + what);
	}
}
