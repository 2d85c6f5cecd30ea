/*
 * Stand-in for MM SMS billing (mm.sms.purchasesdk.SMSPurchase). Init and orders run through
 * TaskThread: init, then for an order the auth step and the order step. No SMS is sent and
 * nothing is charged: an order answers unpaid (1203) unless a test calls a.answerPaid(true).
 */
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import mm.sms.purchasesdk.e.r;
import mm.sms.purchasesdk.f.c;

public class SMSPurchase {
	private static SMSPurchase instance;
	private TaskThread thread;

	public static SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	public static String getReason(int code) {
		switch (code) {
		case PurchaseCode.INIT_OK:
			return "初始化成功";
		case PurchaseCode.ORDER_OK:
			return "订购成功";
		case PurchaseCode.BILL_CANCELLED:
			return "订单已取消";
		case PurchaseCode.APP_INFO_INVALID:
			return "应用信息无效";
		case PurchaseCode.NOT_PAID:
			return "未完成付费";
		case PurchaseCode.SMS_TIMEOUT:
			return "短信发送超时";
		default:
			return "未知错误(" + code + ")";
		}
	}

	public void setAppInfo(String appId, String appKey, int type) {
		c.setAppInfo(appId, appKey);
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		c.setContext(context.getApplicationContext());
		r.b = context.getResources().getDisplayMetrics().density;
		if (thread != null) {
			thread.quit();
		}
		thread = new TaskThread("TaskThread");
		thread.start();
		thread.setReplyHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				b_2 request = (b_2) msg.obj;
				if (msg.what == 0) {
					request.listener.onInitFinish(msg.arg1);
				} else if (msg.arg1 == PurchaseCode.AUTH_OK) {
					thread.getHandler().obtainMessage(f_2.ORDER, request).sendToTarget();
				} else {
					request.listener.onBillingFinish(msg.arg1, request.result);
				}
			}
		});
		thread.getHandler().obtainMessage(f_2.INIT, new b_2(null, listener)).sendToTarget();
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		thread.getHandler().obtainMessage(f_2.AUTH, new b_2(paycode, listener)).sendToTarget();
	}
}
