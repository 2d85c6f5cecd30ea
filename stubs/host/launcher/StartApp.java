/*
 * The Robolectric host's start of the app: launches the manifest's launcher activity (create,
 * start, resume) and prints what a person would see: toasts, started activities and services,
 * notifications, and the log lines of the stand-ins and of the game stand-in.
 * -Dparam=localPush adds the launch extra of the local-push notification; -Dback=N presses back
 * N times.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.Toast;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		if (System.getProperty("param") != null) {
			launch.putExtra("param", System.getProperty("param"));
		}
		System.out.println("== start " + launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(activityClass(launch), launch).create().start().resume().get();
		show(app);
		for (int i = 0; i < Integer.getInteger("back", 0); i++) {
			System.out.println("== back key");
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			show(app);
			if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
				System.out.println("== process killed");
				break;
			}
		}
	}

	private static Class<? extends Activity> activityClass(Intent launch) {
		try {
			return Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void show(Application app) {
		shadowOf(Looper.getMainLooper()).idle();
		SystemClock.sleep(300); // lets the billing thread answer
		shadowOf(Looper.getMainLooper()).idle();
		for (Toast toast : shadowOf(app).getShownToasts()) {
			System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
		}
		ShadowToast.reset();
		Intent started;
		while ((started = shadowOf(app).getNextStartedActivity()) != null) {
			System.out.println("activity started: " + started);
		}
		while ((started = shadowOf(app).getNextStartedService()) != null) {
			System.out.println("service started: " + started + " " + started.getExtras());
		}
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification n : shadowOf(nm).getAllNotifications()) {
			System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
					+ n.extras.getCharSequence(Notification.EXTRA_TEXT));
		}
		for (String prefs : new File(app.getDataDir(), "shared_prefs").list()) {
			prefs = prefs.replace(".xml", "");
			System.out.println("stored " + prefs + ": " + app.getSharedPreferences(prefs, 0).getAll());
		}
	}
}
