/*
 * Stand-in for MM SMS billing's log: c logs a step, d a warning, both under the tag "MMBilling".
 */
package mm.sms.purchasesdk.f;

import android.util.Log;

public class d {
	public static void c(String where, String msg) {
		Log.i("MMBilling", where + ": " + msg);
	}

	public static void d(String where, String msg) {
		Log.w("MMBilling", where + ": " + msg);
	}
}
