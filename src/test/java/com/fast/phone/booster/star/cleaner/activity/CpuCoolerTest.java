/*
 * Tests the CPU cooler with sticky battery broadcasts that carry the temperature in tenths of a
 * degree. Each test resets the static CpuTempReader.temperature and waits until the reader's
 * thread stores the expected whole degrees, then runs what that reading posted. The unit set on
 * the settings screen, the cooling countdown, the finish page extras and the overheat notice are
 * then checked against the reading.
 */
package com.fast.phone.booster.star.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.Host;
import com.fast.phone.booster.star.cleaner.splash.CpuTempReader;
import com.phone.star.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** CPU cooler: the temperature reading, its unit, the cooling and the overheat notice that opens it. */
@RunWith(RobolectricTestRunner.class)
public class CpuCoolerTest {
	/**
	 * The broadcasts, preferences and notifications all go through this one application.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** The battery reports its temperature in tenths of a degree, as a device's sticky broadcast does. */
	private void heat(int tenths) {
		// A fixed level, scale and AC plug go with every temperature, and the sticky broadcast is
		// what later receivers read on registering.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
				.putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths));
	}

	/** Lets the reader's thread finish its reading, then runs what it posted. */
	private static void awaitReading(int celsius) throws Exception {
		// This waits up to 100 × 20 ms of real time and then runs whatever the reading posted to
		// the main thread, even if the value never came.
		for (int i = 0; i < 100 && CpuTempReader.temperature != celsius; i++) {
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent next(Activity from) {
		Intent next;
		do {
			next = shadowOf(from).getNextStartedActivity();
		} while (next != null && !BoostFinishActivity.class.getName().equals(next.getComponent().getClassName()));
		return next;
	}

	@Test
	public void torchCoolerReadsTheTemperatureShowsTheSetUnitAndCoolsToTheFinishPage() throws Exception {
		Host.prepare(app);
		CpuTempReader.temperature = 0; // a fresh process has no reading yet
		// 523 tenths is 52.3 °C, which the reader stores as 52.
		heat(523);
		// Clicking the unit switch on the settings screen makes the cooler show Fahrenheit.
		Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.temp_unit_switch_layout).performClick();
		Intent fromTorch = new Intent(app, CpuCoolerActivity.class).putExtra("target", "cooler").putExtra("from_toggle", "toggle");
		CpuCoolerActivity cooler = Robolectric.buildActivity(CpuCoolerActivity.class, fromTorch).setup().get();
		awaitReading(52);
		TextView shown = cooler.findViewById(R.id.cooler_temperature);
		// 52 °C × 9/5 + 32 = 125.6, shown as 125 with the degree Fahrenheit sign.
		assertEquals("125\u2109", shown.getText().toString());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		// After 8 seconds of cooling the figure has dropped to 120 or 118 ℉.
		assertTrue(shown.getText().toString(), shown.getText().toString().matches("(120|118)\u2109"));
		Intent finish = next(cooler);
		assertEquals("PAGE_COOLER", finish.getStringExtra("PAGE_FROM"));
		assertFalse(finish.getBooleanExtra("IS_DIRECT_FINISH", true));
		SharedPreferences prefs = app.getSharedPreferences("CleanAndroid", 0);
		long cooled = prefs.getLong("last_cpu_cooler_time", 0);
		assertTrue(System.currentTimeMillis() - cooled < 60000);

		// Reopening the cooler within the minute goes straight to a direct finish page and leaves
		// the stored cooling time unchanged.
		cooler = Robolectric.buildActivity(CpuCoolerActivity.class, fromTorch).setup().get();
		assertTrue(next(cooler).getBooleanExtra("IS_DIRECT_FINISH", false));
		assertEquals(cooled, prefs.getLong("last_cpu_cooler_time", 0));
	}

	@Test
	public void overheatNoticeWaitsForSixtyDegreesAndOpensTheCooler() throws Exception {
		Host.prepare(app);
		CpuTempReader.temperature = 0;
		// 450 tenths is 45 °C, below the 60 degrees the notice needs.
		heat(450);
		// The first screen-on offers the junk notice, the second the process and overheat checks.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		awaitReading(45);
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		// No notification is posted under id 110 at 45 °C.
		assertNull(shadowOf(manager).getNotification(110));

		// 615 tenths is 61.5 °C, stored as 61, which passes the threshold.
		heat(615);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		awaitReading(61);
		Notification notice = shadowOf(manager).getNotification(110);
		// The notification's remote view is inflated so its temperature text can be read.
		TextView figure = notice.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.temperature);
		assertEquals("61\u2103", figure.getText().toString());

		CpuCoolerActivity cooler = Robolectric.buildActivity(CpuCoolerActivity.class,
				shadowOf(notice.contentIntent).getSavedIntent()).setup().get();
		assertEquals("61\u2103", ((TextView) cooler.findViewById(R.id.cooler_temperature)).getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		assertEquals("PAGE_COOLER", next(cooler).getStringExtra("PAGE_FROM"));
	}
}
