/*
 * Shows billing results as long toasts on the main thread.
 */
package com.nortavo.mmsmspay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;
	public static final int BILL_FINISH = 10001;
	private Context context;

	public IAPHandler(Context context) {
		// Bound to the main looper, so messages posted from billing threads are handled on the UI
		// thread, where toasts can be shown.
		super(Looper.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Both codes expect a String in msg.obj; other codes are ignored.
		case INIT_FINISH:
		case BILL_FINISH:
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
			break;
		}
	}
}
