/*
 * On any broadcast it receives, starts the local push service with the stored settings; a
 * RemoteException is only printed.
 */
package com.nortavo.localpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

public class PushReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			LocalPushKit.getInstance(context).startLocalPush();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
