/*
 * Stand-in for MM SMS billing's order step: answers the request in msg with the billing's status
 * (1001 with Paycode and TradeID when paid, else 1203 unpaid) and sends msg.
 */
package mm.sms.purchasesdk.a;

import android.os.Message;

import mm.sms.purchasesdk.PurchaseCode;
import mm.sms.purchasesdk.b_2;
import mm.sms.purchasesdk.f.d;

public class b {
	public static void a(a auth, Message msg) {
		b_2 request = (b_2) msg.obj;
		if (a.paid) {
			PurchaseCode.setStatusCode(PurchaseCode.ORDER_OK);
			request.result.put("Paycode", request.paycode);
			request.result.put("TradeID", "T" + System.currentTimeMillis() + "_" + (++a.trades));
		} else {
			PurchaseCode.setStatusCode(PurchaseCode.NOT_PAID);
		}
		d.c("Order", "paycode " + request.paycode + " answers " + PurchaseCode.getStatusCode());
		msg.arg1 = PurchaseCode.getStatusCode();
		msg.sendToTarget();
	}
}
