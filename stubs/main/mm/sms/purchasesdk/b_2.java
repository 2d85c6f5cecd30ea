/*
 * Stand-in for MM SMS billing's request: the pay code, the listener, and the result map that
 * the order step fills.
 */
package mm.sms.purchasesdk;

import java.util.HashMap;

public class b_2 {
	public final String paycode;
	final OnSMSPurchaseListener listener;
	public final HashMap<String, String> result = new HashMap<String, String>();

	b_2(String paycode, OnSMSPurchaseListener listener) {
		this.paycode = paycode;
		this.listener = listener;
	}
}
