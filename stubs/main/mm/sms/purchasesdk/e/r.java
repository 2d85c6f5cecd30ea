/*
 * Stand-in for MM SMS billing's screen values: b is the screen density, set at init.
 */
package mm.sms.purchasesdk.e;

public class r {
	public static float b = 1.0F;
}
