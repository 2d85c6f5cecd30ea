/*
 * Runs SDK steps on its own HandlerThread and reports each outcome by posting a message to
 * replyHandler. Every step builds its reply from replyHandler, so setReplyHandler must be called
 * first, or obtainMessage throws NullPointerException. getHandler creates workHandler lazily on
 * this thread's looper; the thread must be started before that, since getLooper returns null until
 * then. Initialization and plain results reply with what 0, authentication and ordering with what
 * 2, arg1 holding the status code and obj the request.
 */
package mm.sms.purchasesdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.chinaMobile.MobileAgent;

import mm.sms.purchasesdk.a.a;
import mm.sms.purchasesdk.a.b;
import mm.sms.purchasesdk.f.c;
import mm.sms.purchasesdk.f.d;

public class TaskThread extends HandlerThread {

	static boolean ready = false;
	/**
	 * Static, so all instances share it; created on the first authenticate call, and order passes
	 * it on as is, null if no authentication has run.
	 */
	private static a authManager = null;

	public static a getAuthManager() {
		return authManager;
	}

	// Receives the results posted by this thread
	Handler replyHandler;

	// Handler running on this thread's looper
	Handler workHandler;

	public TaskThread(String threadName) {
		super(threadName);
	}

	final void initialize(b_2 request) {
		d.c("TaskThread", "init() called");
		MobileAgent.init(c.getContext(), c.o_3(), c.r());
		mm.sms.purchasesdk.c.a.n = 1;
		mm.sms.purchasesdk.c.a.b_3();
		c.f(-1);

		Message msg = replyHandler.obtainMessage();
		msg.what = 0;
		msg.obj = request;
		msg.arg1 = PurchaseCode.INIT_OK;
		msg.sendToTarget();
	}

	final void sendResult(b_2 request, int resultCode) {
		Message msg = replyHandler.obtainMessage();
		msg.what = 0;
		msg.arg1 = resultCode;
		msg.obj = request;
		msg.sendToTarget();
	}

	public static boolean isReady() {
		return ready;
	}

	final void authenticate(b_2 request) {
		d.c("TaskThread", " enter auth  ");
		if (authManager == null) {
			authManager = new a();
		}
		mm.sms.purchasesdk.c.a.n = 2;
		mm.sms.purchasesdk.c.a.b_3();
		// Both branches send the same kind of reply; the true branch first sets the status to
		// APP_INFO_INVALID, the other keeps whatever code is already set.
		if (mm.sms.purchasesdk.b.a.a(authManager)) {
			PurchaseCode.setStatusCode(PurchaseCode.APP_INFO_INVALID);
			Message msg = replyHandler.obtainMessage();
			msg.what = 2;
			msg.arg1 = PurchaseCode.getStatusCode();
			msg.obj = request;
			msg.sendToTarget();
		} else {
			d.d("TaskThread", "AuthManager checkAuth ret = null."
					+ "code=" + PurchaseCode.getStatusCode());
			Message msg = replyHandler.obtainMessage();
			msg.what = 2;
			msg.arg1 = PurchaseCode.getStatusCode();
			msg.obj = request;
			msg.sendToTarget();
		}
	}

	final void order(b_2 request) {
		d.c("TaskThread", " enter order  ");
		c.d(false);
		// The reply is not sent here but handed with authManager to b.a; arg1 takes the status
		// code as it stands before that call.
		Message msg = replyHandler.obtainMessage();
		msg.what = 2;
		msg.arg1 = PurchaseCode.getStatusCode();
		msg.obj = request;
		b.a(authManager, msg);

	}

	public Handler getHandler() {
		if (workHandler == null) {
			init();
		}
		return workHandler;
	}

	public void setReplyHandler(Handler handler) {
		replyHandler = handler;
	}

	public void init() {
		workHandler = new f_2(
				this, getLooper());
	}

}
