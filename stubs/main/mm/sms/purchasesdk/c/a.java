/*
 * Stand-in for MM SMS billing's step tracker: n is the step (1 init, 2 auth), b_3 logs it.
 */
package mm.sms.purchasesdk.c;

import mm.sms.purchasesdk.f.d;

public class a {
	public static int n = 0;

	public static void b_3() {
		d.c("Step", "step " + n);
	}
}
