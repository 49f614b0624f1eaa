/*
 * Builds and posts one custom-layout reminder notification. showNotice picks the id, report event,
 * headline figure, target activity and texts by type. All types then share one path: it tags the
 * intent with "id_type", posts using the id as both the notification id and the pending-intent
 * request code, records the show time and enabled flag through NotificationHelper, and reports the
 * show. hasPendingNotice and the boost figure use the same RAM-in-use percentage.
 */
package com.fast.phone.booster.star.cleaner.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.fast.phone.booster.star.cleaner.activity.BoostActivity;
import com.fast.phone.booster.star.cleaner.activity.CleanActivity;
import com.fast.phone.booster.star.cleaner.activity.LargeFilesActivity;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.EventReporter;
import com.phone.star.clean.R;

/**
 * Local reminders picked by AdNotificationHandler: junk (types 11, 12, 21, 22; id 119, opens the
 * clean screen), memory (41, 42; id 120, opens boost) and low storage (51, 52; id 114, opens large
 * files).
 */
public final class NoticeNotifier {
	/**
	 * A memory notice is due when at least 80% of the RAM is in use.
	 */
	public static boolean hasPendingNotice(Context context) {
		return getMemoryUsedPercent(context) >= 80;
	}

	private static int getMemoryUsedPercent(Context context) {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
		// Used share of RAM: a totalMem of 4000 MB with 1000 MB available gives 3000*100/4000 =
		// 75. A total of zero or less returns 0 instead of dividing by it.
		return info.totalMem <= 0 ? 0 : (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
	}

	/**
	 * Posts the notice of the given type; false for an unknown type.
	 */
	public static boolean showNotice(Context context, int type) {
		// The same prefs file that NotificationHelper and the scan results use.
		SharedPreferences prefs = context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE);
		int id;
		String event;
		String figure;
		Intent intent;
		// All three kinds reuse the overheat layout; its temperature view holds the headline
		// figure.
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notify_layout_overheat);
		switch (type) {
			case 11:
			case 12:
			case 21:
			case 22:
				id = 119;
				event = "clean_notice";
				long junkSize = AppUtils.getScannedJunkSize(context);
				// The figure is left empty when no positive junk size has been scanned yet.
				figure = junkSize > 0 ? AppUtils.formatSize(junkSize) : "";
				intent = new Intent(context, CleanActivity.class);
				// The scanned junk size and empty-file count go to CleanActivity as extras.
				intent.putExtra("junk_size", junkSize);
				intent.putExtra("useless_count", prefs.getInt("scanned_empty_files_count", 0));
				// Types below 20 (11 and 12) use the junk_clean title; 21 and 22 use cache_junk.
				views.setTextViewText(R.id.pre_title, context.getString(type < 20 ? R.string.junk_clean : R.string.cache_junk));
				views.setTextViewText(R.id.msg, context.getString(R.string.clean_function_entry_summary));
				views.setImageViewResource(R.id.icon_big, R.drawable.ic_guide_junk_clean);
				views.setTextViewText(R.id.button, context.getString(R.string.clean));
				// Junk and low-storage notices stamp their own last-shown time here; the memory
				// notice does not.
				prefs.edit().putLong("last_time_of_showing_junk_notification", System.currentTimeMillis()).apply();
				break;
			case 41:
			case 42:
				id = 120;
				event = "boost_notice";
				// A live reading taken at post time, shown as, for example, "83%".
				figure = getMemoryUsedPercent(context) + "%";
				intent = new Intent(context, BoostActivity.class);
				intent.putExtra("target", "boost");
				views.setTextViewText(R.id.pre_title, context.getString(type == 41 ? R.string.phone_boost : R.string.memory_junk));
				views.setTextViewText(R.id.msg, context.getString(R.string.boost_function_entry_summary));
				views.setImageViewResource(R.id.icon_big, R.drawable.ic_guide_booster);
				views.setTextViewText(R.id.button, context.getString(R.string.boost));
				break;
			case 51:
			case 52:
				id = 114;
				event = "large_files_notice";
				// Uses the percentage stored by an earlier scan, or "0%" if none was stored.
				figure = prefs.getInt("scanned_used_storage_percent", 0) + "%";
				intent = new Intent(context, LargeFilesActivity.class);
				intent.putExtra("target", "large_files");
				views.setTextViewText(R.id.pre_title, context.getString(R.string.large_files));
				views.setTextViewText(R.id.msg, context.getString(R.string.large_file_function_entry_summary));
				views.setImageViewResource(R.id.icon_big, R.drawable.ic_guide_large_file);
				views.setTextViewText(R.id.button, context.getString(R.string.clean));
				prefs.edit().putLong("last_time_of_showing_low_storage_notification", System.currentTimeMillis()).apply();
				break;
			default:
				return false;
		}
		// For example, type 42 gives "120_42"; both the intent and the report carry it to tell the
		// variants apart.
		String from = id + "_" + type;
		intent.putExtra("from_notification", from);
		views.setTextViewText(R.id.title, "");
		views.setTextViewText(R.id.temperature, figure);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setSmallIcon(R.drawable.ic_notification_small);
		builder.setAutoCancel(true);
		// The request code is the id, so each notice kind keeps its own PendingIntent, and
		// FLAG_UPDATE_CURRENT puts the newest extras into it.
		builder.setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		// Swiping the notice away fires the delete broadcast that clears its enabled flag.
		builder.setDeleteIntent(NotificationHelper.createDeleteIntent(context, id));
		Notification notification = builder.build();
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		// The priority field exists only from API 16.
		if (Build.VERSION.SDK_INT >= 16) {
			notification.priority = Notification.PRIORITY_MAX;
		}
		// The custom views are set after build(), replacing whatever content view the builder
		// made.
		notification.contentView = views;
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
		// After posting, the show time and the "up" flag are recorded under the same id.
		NotificationHelper.recordShown(context, id);
		NotificationHelper.setEnabled(context, id, true);
		EventReporter.reportNotificationShow(context, event, from);
		return true;
	}
}
