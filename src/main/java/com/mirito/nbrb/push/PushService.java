/*
 * Polls the server for new push messages and posts a notification for each one. Every start runs
 * scheduleRefresh, which throttles requests, hands checkAndNotify to the application executor and
 * sets an alarm that restarts the service. The highest message id seen is kept in default shared
 * preferences, so later polls ask only for newer ones.
 */
package com.mirito.nbrb.push;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.hualong.framework.log.Log2;
import com.hualong.framework.util.StringUtil;
import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.R;
import com.mirito.nbrb.model.PushMessage;

import java.util.Calendar;
import java.util.List;

public class PushService extends Service {

	/**
	 * Static so onDestroy can cancel the alarm. It stays null until a refresh has been scheduled.
	 */
	private static AlarmManager alarmManager = null;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log2.debug("PushService", "=======================StartService=============================");
		scheduleRefresh();
		return START_STICKY;
	}

	private void scheduleRefresh() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		long lastRefreshTime = prefs.getLong("last_refresh_time", 0);
		long currentTime = Calendar.getInstance().getTimeInMillis();

		// Five minutes is 300000 ms. A start 3 minutes after the last refresh (180000 ms) is
		// skipped and schedules no new alarm.
		if ((currentTime - lastRefreshTime) < 5 * 60 * 1000) {
			Log2.debug("PushService", "Out of limit for request push service.");
		} else {
			if (MyApplication.getInstance().isNetworkAvailable()) {
				// The time is saved before the fetch runs, so a failed fetch still counts toward
				// the five-minute limit.
				prefs.edit().putLong("last_refresh_time", currentTime).commit();
				MyApplication.getExecutor().execute(new PushRefreshTask(this));

				// schedule next refresh
				long nextInterval = 15 * 60 * 1000;
				// The alarm fires 15 minutes (900000 ms) later. It uses the same intent and
				// request code each time, so set replaces any earlier alarm rather than adding
				// one.
				long nextTriggerTime = System.currentTimeMillis() + nextInterval;
				Intent intent = new Intent(this, PushService.class);
				PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, 0);
				alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				alarmManager.set(AlarmManager.RTC_WAKEUP, nextTriggerTime, pendingIntent);
			}
		}
	}

	public void checkAndNotify() {
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			int oldMaxId = prefs.getInt("max_push_id", 0);
			List<PushMessage> messages = PushMessageLoader.fetchPushMessagesAbove(oldMaxId);
			if (messages != null && messages.size() != 0) {
				int currentMaxId = 0;
				for (int i = 0; i < messages.size(); i++) {
					PushMessage pushMessage = messages.get(i);
					// A non-numeric id throws, which ends the loop in the catch below without
					// saving the new maximum.
					int newId = Integer.parseInt(pushMessage.getId());
					Log2.info("PushService", "-------Alarm Notification!------(Old: " + oldMaxId + ")(Current: " + newId + ")");
					if(newId > oldMaxId){
						if(newId > currentMaxId){
							currentMaxId = newId;
						}
						showNotification(pushMessage);
					}
				}
				// Example: with 5 stored and ids 6, 8 and 7 fetched, three notifications are
				// posted and 8 is stored.
				if(currentMaxId > oldMaxId){
					prefs.edit().putInt("max_push_id", currentMaxId).commit();
				}
			}
		} catch (Exception exp) {
			Log2.error("PushService", exp.getMessage(), exp);
		}
	}

	public void showNotification(PushMessage pushMessage) {
		if (pushMessage != null) {
			String content = pushMessage.getContent();
			NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
					.setSmallIcon(R.drawable.ic_notification)
					.setTicker(content).setContentTitle(getString(R.string.app_name))
					.setContentText(content)
					.setDefaults(Notification.DEFAULT_SOUND).setAutoCancel(true);

			// The message id doubles as the notification id, so a repeated id replaces the earlier
			// notification.
			int id = Integer.parseInt(pushMessage.getId());
			Intent intent = new Intent();
			if(StringUtil.isNotEmpty(pushMessage.getLink())){
				intent.setClass(this, PushListActivity.class);
				intent.putExtra("push_message", pushMessage);
			}
			// The type makes each intent distinct. Otherwise, with request code 0 and no flags,
			// getActivity would return the first PendingIntent with its old push_message extra.
			intent.setType(pushMessage.getId());

			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
			builder.setContentIntent(pendingIntent);
			Notification notification = builder.getNotification();
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			manager.notify(id, notification);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (alarmManager != null) {
			PendingIntent pendingIntent = PendingIntent.getService(this, 0, new Intent(this, PushService.class), 0);
			alarmManager.cancel(pendingIntent);
		}
	}
}
