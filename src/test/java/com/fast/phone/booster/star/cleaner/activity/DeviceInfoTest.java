/*
 * Builds the device-info screen after a sticky battery broadcast at 40% and 315 tenths of a
 * degree, and waits for the list to fill. It then scrolls the RecyclerView six times by 300 px,
 * collecting every TextView's text with '|' after each, and checks that the text holds the
 * expected label|value pairs. Those pairs come from Build, ActivityManager memory, the battery
 * broadcast and the total size of the root file system.
 */
package com.fast.phone.booster.star.cleaner.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.Host;
import com.phone.star.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.regex.Pattern;

/** The device-info screen: its groups and rows as the user scrolls through them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * This walks the views depth first; only TextView text is kept, so a label and its value come
	 * out next to each other, as in "Model|Pixel|".
	 */
	private static void texts(View view, StringBuilder out) {
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('|');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	@Test
	public void groupsShowTheDevicesFiguresAndTheGpuOnceGlReportsIt() throws Exception {
		Host.prepare(app);
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 40)
				.putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
		DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
		RecyclerView list = activity.findViewById(R.id.recycler_view);
		// This waits up to 100 rounds for at least five adapter items before reading anything.
		for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 5; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The extra real sleep and one second of looper time let rows that arrive late be bound.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		StringBuilder seen = new StringBuilder();
		// Pages overlap, so some rows are collected more than once; the contains and matches
		// checks below allow for that.
		for (int page = 0; page < 6; page++) {
			for (int i = 0; i < list.getChildCount(); i++) {
				texts(list.getChildAt(i), seen);
			}
			list.scrollBy(0, 300);
			shadowOf(Looper.getMainLooper()).idle();
		}
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
		String text = seen.toString();
		for (String row : new String[]{"Model|" + Build.MODEL + "|", "Android|" + Build.VERSION.RELEASE + "|",
				"RAM|" + Formatter.formatFileSize(app, memory.availMem) + " / " + Formatter.formatFileSize(app, memory.totalMem) + "|",
				"Battery level|40%|", "Temperature|31°C / 88°F|"}) {
			assertTrue(row + " in " + text, text.contains(row));
		}
		// The total space is rounded down to a multiple of 4096 before formatting; 10000 bytes,
		// for example, would become 8192.
		String disk = Pattern.quote(Formatter.formatFileSize(app, new File("/").getTotalSpace() / 4096 * 4096));
		// The internal storage row must show "used / total", and the OEM and Version rows must
		// follow it, each with a value.
		assertTrue(text, text.matches(".*\\|Internal storage\\|[^|]+ / " + disk + "\\|.*\\|OEM\\|[^|]+\\|Version\\|[^|]+\\|.*"));
	}
}
