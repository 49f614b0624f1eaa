/*
 * Keeps two preference keys per notice id in the CleanAndroid file: notification_enabled_<id> and
 * show_notification_time_<id>. NoticeNotifier sets both when it posts. The delete PendingIntent
 * built here routes a swipe to NotificationBroadcastReceiver, which clears the flag with
 * setEnabled.
 */
package com.fast.phone.booster.star.cleaner.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Per-id bookkeeping of the local notices in the "CleanAndroid" preferences: whether a notice is
 * showing, and when it was last shown.
 */
public final class NotificationHelper {
	/**
	 * The action and extra are shared with NotificationBroadcastReceiver, and both ends must
	 * match.
	 */
	static final String ACTION_DELETE = "com.fast.phone.booster.star.cleaner.action.NOTIFICATION_DELETED";
	static final String EXTRA_ID = "notification_id";

	/**
	 * Enabled means the notice is up: set after posting it, cleared when it is tapped or swiped away.
	 */
	public static void setEnabled(Context context, int id, boolean enabled) {
		// apply() writes to disk in the background, but later reads in this process see the new
		// value at once.
		context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).edit().putBoolean("notification_enabled_" + id, enabled).apply();
	}

	public static boolean isEnabled(Context context, int id) {
		// Defaults to false, so an id never posted counts as not up.
		return context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).getBoolean("notification_enabled_" + id, false);
	}

	public static void recordShown(Context context, int id) {
		context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).edit().putLong("show_notification_time_" + id, System.currentTimeMillis()).apply();
	}

	public static long getLastShownTime(Context context, int id) {
		// Returns 0 when the id was never shown.
		return context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).getLong("show_notification_time_" + id, 0L);
	}

	/**
	 * Sent when the user swipes notice id away; NotificationBroadcastReceiver then clears its flag.
	 */
	public static PendingIntent createDeleteIntent(Context context, int id) {
		Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
		intent.setAction(ACTION_DELETE);
		intent.putExtra(EXTRA_ID, id);
		// The request code is the id, so each notice gets its own delete intent; another post with
		// the same id just refreshes its extra through FLAG_UPDATE_CURRENT.
		return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
