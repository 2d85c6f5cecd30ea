/*
 * Turns callbacks from the SMS purchase SDK into user feedback. onInitFinish takes the SDK's
 * reason for the status code and posts it to the IAPHandler as an INIT_FINISH message.
 * onBillingFinish builds a result text and shows a toast for a cancel, a timeout or any other
 * failure, each with its own message; on success it passes the outcome to ToolKit.
 */
package com.nortavo.mmsmspay;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.nortavo.Toolkit.ToolKit;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.PurchaseCode;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener {

	private final String TAG = "IAPListener";
	private Context context;
	
	private IAPHandler iapHandler;
	
	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int statuscode) {
		Log.d(TAG, "Init finish, status code = " + statuscode);
		String result = "初始化结果：" + SMSPurchase.getReason(statuscode);
		
		// obtainMessage binds the message to iapHandler, so sendToTarget queues the result text on
		// that handler's looper.
		Message msg = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	public void onBillingFinish(int statuscode, HashMap orderInfo) {
		Log.d(TAG, "billing finish, status code = " + statuscode);
		String result = "订购结果：";
		Message msg = iapHandler.obtainMessage(IAPHandler.BILL_FINISH);
		
		if (statuscode == PurchaseCode.ORDER_OK) {	// 订购成功
			// A success with a null order map shows no toast and reports nothing.
			if (orderInfo != null) {
				String paycode = (String) orderInfo.get("Paycode");
				result += "订购成功";
				if (paycode != null && paycode.trim().length() != 0) {
					result += ("," + "Paycode:" + paycode);
				}
				String tradeID = (String) orderInfo.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result += (","  + "tradeid:" + tradeID);
				}
				
				// The paycode is looked up even when it is null or blank; only a found value
				// counts the event and shows the success toast.
				ToolKit.mmPayFeedBack(1);
				String value = ToolKit.mmGetValueByPayCode(paycode);
				if(value != null) {
					// parseInt throws NumberFormatException if the looked-up value isn't an
					// integer string.
					int val = Integer.parseInt(value);
					ToolKit.customEventNum("mm_buy_success", val);
					Toast.makeText(context, "购买成功", Toast.LENGTH_LONG).show();
				}
			}
		} else if (statuscode == PurchaseCode.BILL_CANCELLED) {	// 购买失败，订单已取消。
			result = "购买失败，订单已取消。";
			Toast.makeText(context, result, Toast.LENGTH_LONG).show();
		} else if (statuscode == PurchaseCode.SMS_TIMEOUT) {	// 购买失败，短信发送超时。
			result = "购买失败，短信发送超时。";
			Toast.makeText(context, result, Toast.LENGTH_LONG).show();
		} else {	// 订购失败
			result = "购买失败，" + SMSPurchase.getReason(statuscode);
			Toast.makeText(context, result, Toast.LENGTH_LONG).show();
		}
	}

}
