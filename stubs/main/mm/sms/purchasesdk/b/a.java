/*
 * Stand-in for MM SMS billing's auth check: true when the app's billing info is missing (status
 * 1202 follows); else the status is auth ok.
 */
package mm.sms.purchasesdk.b;

import mm.sms.purchasesdk.PurchaseCode;
import mm.sms.purchasesdk.f.c;

public class a {
	public static boolean a(mm.sms.purchasesdk.a.a auth) {
		if (c.o_3() == null || c.o_3().length() == 0) {
			return true;
		}
		PurchaseCode.setStatusCode(PurchaseCode.AUTH_OK);
		return false;
	}
}
