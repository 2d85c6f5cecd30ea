/*
 * Stand-in for MM SMS billing's status codes: the last step's code, and the codes of this
 * stand-in.
 */
package mm.sms.purchasesdk;

public class PurchaseCode {
	public static final int INIT_OK = 1000;
	public static final int ORDER_OK = 1001;
	public static final int AUTH_OK = 1100;
	public static final int BILL_CANCELLED = 1201;
	public static final int APP_INFO_INVALID = 1202;
	public static final int NOT_PAID = 1203;
	public static final int SMS_TIMEOUT = 1214;
	private static int statusCode = INIT_OK;

	public static void setStatusCode(int code) {
		statusCode = code;
	}

	public static int getStatusCode() {
		return statusCode;
	}
}
