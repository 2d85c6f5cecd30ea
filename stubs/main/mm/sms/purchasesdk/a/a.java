/*
 * Stand-in for MM SMS billing's auth manager. It holds how the stand-in's billing answers:
 * unpaid, unless a test's own call to answerPaid(true) makes it answer paid.
 */
package mm.sms.purchasesdk.a;

public class a {
	static boolean paid = false;
	static int trades = 0;

	public static void answerPaid(boolean answersPaid) {
		paid = answersPaid;
	}
}
