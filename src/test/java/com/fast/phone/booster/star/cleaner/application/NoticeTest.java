/*
 * Checks the notices posted on screen-on. On a device prepared with high memory use, low battery
 * and a junk notice already shown today, each screen-on broadcast posts the next due notice. With
 * reminders switched off and setups done, none is posted. Notices are read back from the shadowed
 * notification manager by id. Their RemoteViews are inflated to read text, and their pending
 * intents are inspected or sent.
 */
package com.fast.phone.booster.star.cleaner.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.Host;
import com.fast.phone.booster.star.cleaner.activity.AppsStatusManagerActivity;
import com.fast.phone.booster.star.cleaner.activity.BoostActivity;
import com.fast.phone.booster.star.cleaner.activity.LockChargeNotifyActivity;
import com.fast.phone.booster.star.cleaner.activity.SettingsActivity;
import com.fast.phone.booster.star.cleaner.notification.NotificationHelper;
import com.phone.star.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The local notices that the SDK's notice provider offers to the app at screen-on. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/** A device with 90% of its memory in use, 10% of its storage, its battery at 15% and unplugged; junk notice shown today. */
	private void prepare() throws Exception {
		Host.prepare(app);
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 4L << 30 is 4 GiB. With a tenth of it available, 90% is in use.
		memory.totalMem = 4L << 30;
		memory.availMem = memory.totalMem / 10;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		// 1000 blocks with 900 free and 900 available puts 10% of storage in use.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 900, 900);
		// The broadcast is sticky, so any later registration for battery changes receives level 15
		// of scale 100 with plugged 0.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 15)
				.putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
		// Stamping the junk notice with the current time marks it as already shown today.
		app.getSharedPreferences("CleanAndroid", 0).edit()
				.putLong("last_time_of_showing_junk_notification", System.currentTimeMillis()).commit();
	}

	private Notification screenOn(int id) {
		// Each call sends one screen-on broadcast and drains the looper, then returns what is
		// posted under id, or null.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(manager).getNotification(id);
	}

	private String text(Notification notification, int id) {
		return ((TextView) notification.contentView.apply(app, new FrameLayout(app)).findViewById(id)).getText().toString();
	}

	private static String target(Notification notification) {
		// Reads the component of the intent saved in the content pending intent; this throws if
		// that intent is implicit.
		return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
	}

	@Test
	public void screenOnPostsTheDueNoticesInTurn() throws Exception {
		prepare();
		// The first screen-on posts 120, which opens BoostActivity and shows 90% in its
		// temperature field.
		Notification memory = screenOn(120);
		assertEquals(BoostActivity.class.getName(), target(memory));
		assertEquals("90%", text(memory, R.id.temperature));
		assertTrue(NotificationHelper.isEnabled(app, 120));
		// Sending the delete intent, as a swipe would, switches notice 120 off in
		// NotificationHelper.
		memory.deleteIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(NotificationHelper.isEnabled(app, 120));

		// The next screen-ons post 121 with the battery level, then 115 opening the app status
		// manager, then 116.
		assertEquals("15%", text(screenOn(121), R.id.temperature));
		assertEquals(AppsStatusManagerActivity.class.getName(), target(screenOn(115)));
		Notification smartLock = screenOn(116);
		// Notice 116 comes with exactly one window added through the window manager.
		assertEquals(1, ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews().size());
		// Sending its content intent opens LockChargeNotifyActivity and removes notice 116.
		smartLock.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LockChargeNotifyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(manager).getNotification(116));
	}

	@Test
	public void switchedOffRemindersAndDoneSetupsPostNothing() throws Exception {
		prepare();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// The reminders and the lock screen are switched off, and the apps locker count is set to
		// 3, so no notice is due.
		settings.findViewById(R.id.junk_reminder_switcher).performClick();
		settings.findViewById(R.id.boost_reminder_switcher).performClick();
		settings.findViewById(R.id.lock_checkbox).performClick();
		app.getSharedPreferences("CleanAndroid", 0).edit().putInt("total_showed_apps_locker_count", 3).commit();
		// Four screen-ons, as many as the notices posted in the first test, must leave no active
		// notification. The id 0 lookup is ignored.
		for (int i = 0; i < 4; i++) {
			screenOn(0);
		}
		assertEquals(0, manager.getActiveNotifications().length);
	}
}
