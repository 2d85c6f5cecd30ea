/*
 * Stand-in for China Mobile MM SMS billing (mm.sms.purchasesdk): the app's listener of init and
 * billing results.
 */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onInitFinish(int statuscode);

	void onBillingFinish(int statuscode, HashMap orderInfo);
}
