/*
 * Static helpers that start or stop PushService, logging any failure rather than throwing it.
 */
package com.mirito.nbrb.push;

import android.content.Context;
import android.content.Intent;

import com.hualong.framework.log.Log2;
import com.hualong.framework.util.PrefsUtil;

public class PushServiceManager {
	
	private static final String TAG = PushServiceManager.class.getSimpleName();

	public static void startPushService(Context context){
		try {
			// Defaults to true, so push runs until the user turns the settings_push_switch
			// preference off.
			boolean switch_push = PrefsUtil.getBoolean(context, "settings_push_switch", true);
			Log2.debug("BootReceiver", "PushService switch: "+switch_push);
			if(switch_push){
				Log2.debug(TAG,"--------startPushService-------");
				Intent serviceintent = new Intent(context, PushService.class);
				context.startService(serviceintent);
			}
		} catch (Exception exception) {
			Log2.error(TAG,exception.getMessage(),exception);
		}
	}
	
	public static void stopPushService(Context context){
		try {
			Log2.debug(TAG,"--------stopPushService-------");
			Intent serviceintent = new Intent(context, PushService.class);
			// If the service is running, stopping it runs onDestroy, which cancels the pending
			// refresh alarm.
			context.stopService(serviceintent);
		} catch (Exception exception) {
			Log2.error(TAG,exception.getMessage(),exception);
		}
	}
}
