/*
 * Chooses and posts local notifications when the ad module reports a ready strategy. A
 * MemoryNoticeNotifier strategy, with its setting on, waits for its show interval since the last
 * clean, then posts one randomly picked candidate notice type through NoticeNotifier. A
 * PandoraNoticeNotifier strategy, with its setting on, may schedule a delayed retry and an
 * overheat notification, and builds a low battery notification with id 121 itself. Several refusal
 * paths set retryCount to 0, as do any other strategy type and a switched-off setting.
 */
package com.fast.phone.booster.star.cleaner.application;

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
import com.fast.phone.booster.star.cleaner.notification.NoticeNotifier;
import com.fast.phone.booster.star.cleaner.notification.NotificationHelper;
import com.fast.phone.booster.star.cleaner.notification.OverheatNotifier;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fw.basemodules.AdReadyListener;
import com.fw.basemodules.ad.strategy.AdRetryStrategy;
import com.fw.basemodules.notice.local.notifier.MemoryNoticeNotifier;
import com.fw.basemodules.notice.local.notifier.PandoraNoticeNotifier;
import com.fw.basemodules.utils.PrefsHelper;
import com.phone.star.clean.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class AdNotificationHandler implements AdReadyListener {
	final CleanApplication application;

	AdNotificationHandler(CleanApplication application) {
		this.application = application;
	}

	@Override
	public void onAdReady(AdRetryStrategy strategy) {

		Context context = application.getApplicationContext();

		// Both settings default to true when no value is stored.
		boolean memoryMessageSetting = PrefsHelper.getInstance(context)
				.getBoolean("MEMORY_MESSAGE_SETTING", true);
		boolean processMessageSetting = PrefsHelper.getInstance(context)
				.getBoolean("PROCESS_MESSAGE_SETTING", true);

		if (strategy instanceof MemoryNoticeNotifier
				&& memoryMessageSetting) {
			// the time since the last clean has to reach the strategy's interval
			boolean intervalReached = context == null || strategy == null
					|| System.currentTimeMillis() - (context == null ? 0L
							: context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE)
									.getLong("clean_complete_last_time", 0L))
							>= strategy.getShowInterval();
			// True when context or strategy is null. Otherwise the time since
			// clean_complete_last_time (0 if unset) must reach getShowInterval, so an interval of
			// 3600000 ms passes one hour after a clean.
			if (!intervalReached) {
				strategy.retryCount = 0;
			} else {
				boolean shown;
				// Nothing is posted if 119 is flagged enabled and was last shown on the same day
				// as now.
				if (NotificationHelper.isEnabled(context, 119)
						&& AppUtils.isSameDay(NotificationHelper.getLastShownTime(context, 119),
								System.currentTimeMillis())) {
					shown = false;
				} else {
					// candidate notification types
					List<Integer> types = new ArrayList<>();
					long lastJunkTime = context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE)
							.getLong("last_time_of_showing_junk_notification", 0L);
					if (!AppUtils.isSameDay(System.currentTimeMillis(), lastJunkTime)) {
						// add(0, x) prepends and add(x) appends. With a new junk day and a pending
						// notice the list is 41, 21, 11, 12, 22, 42, and the uniform random pick
						// ignores this order.
						types.add(0, 11);
						types.add(12);
						types.add(0, 21);
						types.add(22);
					}
					if (NoticeNotifier.hasPendingNotice(context)) {
						types.add(0, 41);
						types.add(42);
					}
					boolean lowStorage = false;
					long[] storage = AppUtils.getStorageSizes();
					// Skipped when the first entry is 0, to avoid dividing by zero.
					if (storage[0] != 0L) {
						double usedRatio = (double) storage[1] / storage[0];
						// Entries of 100 and 90 give 0.9, which passes 0.85 and stores 90 as the
						// percent.
						if (usedRatio >= 0.85) {
							SharedPreferences prefs = context.getSharedPreferences("CleanAndroid",
									Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = prefs.edit();
							editor.putInt("scanned_used_storage_percent", (int) (usedRatio * 100.0));
							editor.commit();
							long lastLowStorageTime = prefs.getLong("last_time_of_showing_low_storage_notification", 0L);
							// Low storage counts only if its notification was not shown today.
							lowStorage = !AppUtils.isSameDay(System.currentTimeMillis(), lastLowStorageTime);
						}
					}
					if (lowStorage) {
						types.add(0, 51);
						types.add(52);
					}
					if (types.isEmpty()) {
						shown = false;
					} else if (types.size() == 1) {
						shown = NoticeNotifier.showNotice(context, types.get(0));
					} else {
						shown = NoticeNotifier.showNotice(context, types.get(new Random().nextInt(types.size())));
					}
				}
				if (shown) {
					strategy.onNoticeShown();
				} else {
					strategy.retryCount = 0;
				}
			}
		} else if (strategy instanceof PandoraNoticeNotifier
				&& processMessageSetting) {
			// When nothing is stored, the default -1 makes the difference larger than the current
			// time, so the check passes.
			long lastNotificationTime = context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).getLong("show_notification_time_119", -1);
			long diff = System.currentTimeMillis() - lastNotificationTime;
			// This counts whole seconds by integer division: 119999 ms gives 119 and fails, while
			// 120000 ms passes. On failure nothing is scheduled and retryCount is left untouched.
			if (diff / 1000 >= 120) {
				boolean cleanIntervalReached = context == null || strategy == null
						|| System.currentTimeMillis() - AppUtils.getLastCleanTime(context) >= strategy.getShowInterval();
				if (cleanIntervalReached) {
					application.scheduleAdRequest(context, strategy, 3);
				} else {
					strategy.retryCount = 0;
				}
			}

			// Runs whether or not the 120-second check passed, measured from the last CPU cooler
			// time.
			boolean coolIntervalReached = context == null || strategy == null
					|| System.currentTimeMillis() - AppUtils.getLastCpuCoolerTime(context) >= strategy.getShowInterval();
			if (coolIntervalReached) {
				OverheatNotifier.scheduleOverheatNotification(context, strategy, 3);
			} else {
				strategy.retryCount = 0;
			}

			// low battery notification
			float batteryPercent = AppUtils.getBatteryPercent(context);
			boolean showNotification = true;

			// Skipped when 121 is flagged enabled, the device is plugged in, the level is above 20
			// percent, or it was already shown today; 20.0 passes and 20.5 does not.
			if (NotificationHelper.isEnabled(context,
					121)) {
				showNotification = false;
			} else if (AppUtils.isPluggedIn(context)) {
				showNotification = false;
			} else if (batteryPercent > 20.0F) {
				showNotification = false;
			} else if (AppUtils.isSameDay(NotificationHelper.getLastShownTime(context,
					121), System.currentTimeMillis())) {
				showNotification = false;
			}

			if (showNotification) {
				NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

				builder.setSmallIcon(R.drawable.ic_notification_small_battery);
				builder.setAutoCancel(true);

				Intent intent = new Intent(context, BoostActivity.class);
				intent.putExtra("from_notification", "121");
				intent.putExtra("ignore_time", true);
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				builder.setContentIntent(pendingIntent);
				builder.setDeleteIntent(NotificationHelper
						.createDeleteIntent(context, 121));

				Notification notification = builder.build();
				notification.flags |= Notification.FLAG_SHOW_LIGHTS;

				RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
						R.layout.notify_layout_overheat);
				remoteViews.setTextViewText(R.id.title, "");
				remoteViews.setTextViewText(R.id.pre_title,
						context.getString(R.string.extend_battery_notification_title));
				// The level is truncated for display, so 18.7 shows as 18%.
				remoteViews.setTextViewText(R.id.temperature, (int) batteryPercent + "%");
				remoteViews.setTextViewText(R.id.msg,
						context.getString(R.string.extend_battery_notification_msg));
				remoteViews.setImageViewResource(R.id.icon_big,
						R.drawable.ic_notify_battery_1);
				remoteViews.setTextViewText(R.id.button,
						context.getString(R.string.extend));

				// Replacing contentView after build() makes the notification use the custom
				// overheat layout.
				notification.contentView = remoteViews;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					// The priority field exists only from API 16, hence the guard.
					notification.priority = Notification.PRIORITY_MAX;
				}

				NotificationManager nm = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				nm.notify(121,
						notification);

				// Records the shown time and sets 121 enabled, the same flag the first battery
				// check reads.
				NotificationHelper.recordShown(context,
						121);
				NotificationHelper.setEnabled(context,
						121, true);
			}
		} else {
			// Reached for any other strategy type or when the matching setting is false.
			strategy.retryCount = 0;
		}
	}
}
