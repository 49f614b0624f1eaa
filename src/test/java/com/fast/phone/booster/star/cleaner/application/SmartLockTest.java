/*
 * Checks that plugging in a charger opens the charging screen only after the smart lock is
 * switched on from LockChargeNotifyActivity. It also checks that the charging screen follows later
 * battery changes and closes on a tap. powerConnected runs the started services before each
 * broadcast and returns the next activity the app started, or null.
 */
package com.fast.phone.booster.star.cleaner.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.Host;
import com.fast.phone.booster.star.cleaner.activity.LockChargeNotifyActivity;
import com.fw.basemodules.activity.ChargingActivity;
import com.phone.star.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The smart lock: the SDK's lock-screen service opens the charging screen at power connected while its flag is on. */
@RunWith(RobolectricTestRunner.class)
public class SmartLockTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Runs the services the app started, then plugs the charger in. */
	private Intent powerConnected() throws Exception {
		Host.runServices(app);
		app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	private static String text(ChargingActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void powerConnectedOpensTheChargingScreenOnlyWhileSmartLockIsOn() throws Exception {
		Host.prepare(app);
		// While the smart lock is off, power connected starts nothing.
		assertNull(powerConnected());

		// The OK button on this screen switches the smart lock on.
		Robolectric.buildActivity(LockChargeNotifyActivity.class).setup().get().findViewById(R.id.ok_btn).performClick();
		Intent open = powerConnected();
		assertEquals(ChargingActivity.class.getName(), open.getComponent().getClassName());
		ChargingActivity screen = Robolectric.buildActivity(ChargingActivity.class, open).setup().get();
		// Registering a null receiver returns the current sticky battery intent. The shown level
		// must be its level followed by a percent sign.
		Intent status = app.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		assertEquals(status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) + "%", text(screen, R.id.ls_level));

		// A new sticky battery intent, at 42 of 100 and unplugged, must update the open screen
		// once the looper is idled.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42)
				.putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("42%", text(screen, R.id.ls_level));
		assertEquals(screen.getString(R.string.ls_not_charging), text(screen, R.id.ls_state));
		// A tap on the root view closes the screen.
		screen.findViewById(R.id.ls_root).performClick();
		assertTrue(screen.isFinishing());
	}
}
