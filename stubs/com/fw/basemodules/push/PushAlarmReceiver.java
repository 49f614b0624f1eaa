// Stands in for the maker SDK's push: a repeating alarm asks the backend's push path and posts its message as a notification.
package com.fw.basemodules.push;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.fw.basemodules.BaseModules;
import com.fw.basemodules.network.ApiClient;

import org.json.JSONObject;

import e.a.c.a.Response;

public class PushAlarmReceiver extends BroadcastReceiver {
	public static final String ACTION = "com.fw.basemodules.action.PUSH_ALARM";

	public static void scheduleAlarm(Context context) {
		PendingIntent alarm = PendingIntent.getBroadcast(context, 0,
				new Intent(context, PushAlarmReceiver.class).setAction(ACTION), PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(
				AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR,
				AlarmManager.INTERVAL_HALF_DAY, alarm);
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		final PendingResult result = goAsync();
		new Thread() {
			@Override
			public void run() {
				Response response = ApiClient.with(context).path(BaseModules.getInstance(context).config.pushPath).execute();
				if (response != null && response.body() != null) {
					show(context, (JSONObject) response.body());
				}
				result.finish();
			}
		}.start();
	}

	static void show(Context context, JSONObject message) {
		String title = message.optString("title");
		if (title.isEmpty()) {
			return;
		}
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(context);
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(ACTION, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, ACTION);
		}
		Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		builder.setSmallIcon(context.getApplicationInfo().icon).setContentTitle(title)
				.setContentText(message.optString("content")).setAutoCancel(true);
		if (open != null) {
			builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
		}
		manager.notify(ACTION.hashCode(), builder.build());
	}
}
