/*
 * Runs purchases through ToolKit.aliPay against the shadowed billing SDK: init through its task
 * thread, price rounding to paycodes, the throttle on rapid calls, paid and unpaid answers, and
 * failure texts.
 */
package com.nortavo.mmsmspay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nortavo.GameHost;
import com.nortavo.Toolkit.ToolKit;
import com.nortavo.app.MainJni;

import java.time.Duration;

import mm.sms.purchasesdk.SMSPurchase;
import mm.sms.purchasesdk.e.r;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class PurchaseTest extends GameHost {
	private MainJni launchAndInit() {
		MainJni main = launch().get();
		// Init reports by toast from another thread, so purchases wait for it.
		await("MM init", () -> ShadowToast.showedToast("初始化结果：初始化成功"));
		return main;
	}

	private static boolean ordered(String paycode) {
		// True once any billing log line records an order for this paycode.
		return logs("MMBilling").stream().anyMatch(m -> m.startsWith("Order: paycode " + paycode));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void initRunsThroughTaskThread() {
		MainJni main = launchAndInit();
		assertTrue(MMPay.getInstance(main).isAvailable());
		assertTrue(logs("MMBilling").contains("TaskThread: init() called"));
		assertEquals(2.0f, r.b, 0f);
	}

	@Test
	public void purchaseAnswersUnpaidUnlessBillingPays() {
		launchAndInit();
		// 9.6 rounds to 10: the order uses the paycode for 10 and the analytics event counts 10;
		// the returned 1 means the request was accepted.
		assertEquals(1, ToolKit.aliPay("宝石", "x", "9.6"));
		await("failure toast", () -> ShadowToast.showedToast("购买失败，未完成付费"));
		assertTrue(ordered("30000833889702"));
		assertTrue(logs("MobclickAgent").contains("onEvent mm_buy_request {__ct__=10}"));
		assertTrue(logs("game").isEmpty());

		// From here billing answers paid; the clock moves past the throttle first.
		mm.sms.purchasesdk.a.a.answerPaid(true);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
		assertEquals(1, ToolKit.aliPay("宝石", "x", "9.6"));
		await("success toast", () -> ShadowToast.showedToast("购买成功"));
		assertEquals("[nativePayFeedBack(1)]", logs("game").toString());
		assertTrue(logs("MobclickAgent").contains("onEvent mm_buy_success {__ct__=10}"));
	}

	@Test
	public void pricingMapsRoundedTotalsAndSends24AsThe29Code() {
		launchAndInit();
		ToolKit.aliPay("宝石", "x", "23.6");
		// 23.6 rounds to 24, logged as 24 but ordered under the paycode the test name calls the 29
		// code.
		await("order of 24", () -> ordered("30000833889704"));
		assertTrue(logs("MobclickAgent").contains("onEvent mm_buy_request {__ct__=24}"));

		ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
		// 7 is accepted with 1 yet orders nothing and logs no request, so only two orders exist in
		// the end.
		assertEquals(1, ToolKit.aliPay("宝石", "x", "7"));
		ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
		ToolKit.aliPay("宝石", "x", "5.4");
		await("order of 5", () -> ordered("30000833889701"));
		assertEquals(2, logs("MMBilling").stream().filter(m -> m.startsWith("Order:")).count());
		assertFalse(logs("MobclickAgent").contains("onEvent mm_buy_request {__ct__=7}"));
	}

	@Test
	public void throttleAndMissingInitRefuseWithZero() {
		MainJni main = launchAndInit();
		assertEquals(1, ToolKit.aliPay("宝石", "x", "10"));
		ShadowSystemClock.advanceBy(Duration.ofSeconds(9));
		// 9 s after an accepted call: refused with 0 and a toast; after 11 s more the next call is
		// accepted.
		assertEquals(0, ToolKit.aliPay("宝石", "x", "10"));
		assertTrue(ShadowToast.showedToast("您点击得太频繁啦，请稍候再试！"));
		ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
		assertEquals(1, ToolKit.aliPay("宝石", "x", "10"));

		// Without the instance there is no init, so the purchase is refused and a newly built one
		// is not available.
		ReflectionHelpers.setStaticField(MMPay.class, "mInstance", null);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
		assertEquals(0, ToolKit.aliPay("宝石", "x", "10"));
		assertFalse(MMPay.getInstance(main).isAvailable());
	}

	@Test
	public void billingFailuresToastTheirOwnTexts() {
		MainJni main = launchAndInit();
		IAPListener listener = new IAPListener(main, new IAPHandler(main));
		// Fed straight to the listener, each error code gets its own toast text.
		listener.onBillingFinish(1201, null);
		assertEquals("购买失败，订单已取消。", ShadowToast.getTextOfLatestToast());
		listener.onBillingFinish(1214, null);
		assertEquals("购买失败，短信发送超时。", ShadowToast.getTextOfLatestToast());

		// Changed app info makes the next purchase fail authentication with its own text and no
		// game callback.
		SMSPurchase.getInstance().setAppInfo("", "", 2);
		ToolKit.aliPay("宝石", "x", "20");
		await("auth failure", () -> ShadowToast.showedToast("购买失败，应用信息无效"));
		assertTrue(logs("game").isEmpty());
	}
}
