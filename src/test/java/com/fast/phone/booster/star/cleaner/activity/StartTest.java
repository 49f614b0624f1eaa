/*
 * Follows the first launch from the launcher entry through the guide screen to home. It also
 * checks the guide's two outcomes and the side menu's hand-off to settings. Each screen is built
 * from the intent the previous one started, read back from the shadowed activity. First-launch
 * state is kept in the CleanAndroid preferences under SP_FIRST_TIME_INSTALL_LAUNCHER.
 */
package com.fast.phone.booster.star.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.Host;
import com.fw.basemodules.util.SystemUtils;
import com.phone.star.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start path: launcher, first-run guide, home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherShowsGuideAndStartOpensHomeWithMemoryFigures() throws Exception {
		Host.prepare(app);
		// The launcher intent must target the guide, which makes the guide the entry screen.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();

		// With the checkbox left as built, the bottom bar starts home, finishes the guide, records
		// the first launch and turns the lock screen on.
		guide.findViewById(R.id.bottom_layout).performClick();

		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(guide.isFinishing());
		assertTrue(app.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE)
				.getBoolean("SP_FIRST_TIME_INSTALL_LAUNCHER", false));
		assertTrue(SystemUtils.isLockScreenEnabled(app));

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// Three seconds of looper time let the memory figure settle into a whole percentage such
		// as 42%.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		String percent = ((TextView) main.findViewById(R.id.memory_percent)).getText().toString();
		assertTrue(percent, percent.matches("\\d+%"));
	}

	@Test
	public void sideMenuItemClosesTheDrawerAndOpensItsScreen() throws Exception {
		Host.prepare(app);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.openDrawer();
		Host.frames(main, Duration.ofSeconds(1));
		assertTrue(main.isDrawerOpen());
		main.findViewById(R.id.slide_menu_item_setting).performClick();
		Host.frames(main, Duration.ofSeconds(1));
		assertFalse(main.isDrawerOpen());
		// Implicit intents without a component are skipped until the first explicit one, which
		// must be settings. If the queue runs out, next is null and reading its component fails
		// the test.
		Intent next;
		do {
			next = shadowOf(main).getNextStartedActivity();
		} while (next != null && next.getComponent() == null);
		assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void guideWithoutTermsStaysAndLaterLaunchGoesStraightHome() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		// Here the checkbox is clicked before the bar, and no screen may start.
		guide.findViewById(R.id.checkbox).performClick();
		guide.findViewById(R.id.bottom_layout).performClick();
		assertEquals(null, shadowOf(guide).getNextStartedActivity());

		// Once the first launch is recorded, a new guide forwards to home as soon as it is built
		// and finishes itself.
		app.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).edit()
				.putBoolean("SP_FIRST_TIME_INSTALL_LAUNCHER", true).commit();
		GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}
}
