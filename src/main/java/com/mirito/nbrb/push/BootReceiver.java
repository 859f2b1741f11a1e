/*
 * Starts the push service when the device finishes booting or when a connectivity change is
 * broadcast. PushServiceManager then checks whether the user's push setting allows it.
 */
package com.mirito.nbrb.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.hualong.framework.log.Log2;

public class BootReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		Log2.debug("BootReceiver",intent.getAction());
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
			||ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			PushServiceManager.startPushService(context);
		}
	}

}
