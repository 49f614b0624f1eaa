package com.fast.phone.booster.star.cleaner.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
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
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

/** The device-info screen: its groups and rows as the user scrolls through them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
	private final Application app = RuntimeEnvironment.getApplication();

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
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 250000, 250000);
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 40)
				.putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
		DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
		RecyclerView list = activity.findViewById(R.id.recycler_view);
		for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 5; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
				(proxy, method, args) -> (Integer) args[0] == GL10.GL_VENDOR ? "Acme" : "Acme GPU 7");
		activity.onSurfaceCreated(gl, null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		StringBuilder seen = new StringBuilder();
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
				"Internal storage|" + Formatter.formatFileSize(app, 250000L * 4096) + " / " + Formatter.formatFileSize(app, 1000000L * 4096) + "|",
				"OEM|Acme|", "Version|Acme GPU 7|", "Battery level|40%|", "Temperature|31°C / 88°F|"}) {
			assertTrue(row + " in " + text, text.contains(row));
		}
	}
}
