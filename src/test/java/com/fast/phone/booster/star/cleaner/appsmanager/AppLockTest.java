/*
 * Exercises the app lock end to end: choosing apps in the apps manager, drawing and confirming a
 * pattern, and granting usage access. It then covers the window that hides a locked app when it
 * comes forward, the lock settings, and the boost's ignore list. Apps are installed and listed in
 * AppsProvider before the screens are built. Foreground changes are faked as usage events, and the
 * lock service reacts on its own schedule off the main thread. Tests therefore poll with until and
 * pass, which sleep in real time and also advance the main looper.
 */
package com.fast.phone.booster.star.cleaner.appsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.Host;
import com.fast.phone.booster.star.cleaner.activity.AppLockSettingsActivity;
import com.fast.phone.booster.star.cleaner.activity.AppLockUsageAccessGuideActivity;
import com.fast.phone.booster.star.cleaner.activity.AppsStatusManagerActivity;
import com.fast.phone.booster.star.cleaner.activity.LockPatternActivity;
import com.fast.phone.booster.star.cleaner.event.LockSettingsChangedEvent;
import com.fast.phone.booster.star.cleaner.model.AppsProvider;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.ProcessScanner;
import com.phone.star.clean.R;

import de.greenrobot.event.EventBus;

import haibison.android.lockpattern.widget.LockPatternView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** The app lock: its setup, the lock over a locked app, its settings; and the boost's ignore list. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
	/**
	 * Cells 0, 1 and 2 across the top row and then 5 below the last: four dots, which the creation
	 * screen accepts where three are refused.
	 */
	private static final int[] PATTERN = {0, 1, 2, 5};
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Its shadow takes the faked foreground events and usage stats.
	 */
	private final UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);

	/**
	 * Runs both before and after every test.
	 */
	@Before
	@After
	public void newProcess() throws Exception {
		Host.newProcess();
	}

	/** Starts the device with launchable apps installed (package, label, ...); the app's sync service lists them. */
	private void install(String... packageAndLabel) throws Exception {
		// Arguments come in package and label pairs; an odd count reads past the end of the array.
		// Each app is installed with 1000.
		for (int i = 0; i < packageAndLabel.length; i += 2) {
			Host.install(app, packageAndLabel[i], packageAndLabel[i + 1], 1000);
		}
		Host.prepare(app);
		// Waits for APPS_DB_INITED in the default preferences, after which the installed apps can
		// be queried in the provider.
		until(() -> PreferenceManager.getDefaultSharedPreferences(app).getBoolean("APPS_DB_INITED", false));
	}

	/** Lets the main looper and the app's worker threads run until done holds (at most 10 s). */
	private static void until(BooleanSupplier done) throws Exception {
		// Up to 100 passes of 100 ms each: at most 10 s of looper time and about 5 s of real
		// sleep. The final assert fails the test if done never became true.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			pass(100);
		}
		assertTrue(done.getAsBoolean());
	}

	private static void pass(int millis) throws Exception {
		// Half the interval is real sleep, so worker threads make progress while the looper clock
		// moves on by the whole interval.
		Thread.sleep(millis / 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static View row(ListView list, String name) {
		// Only laid-out children are searched, so an app scrolled out of view is not found. Rows
		// without an app_name view are skipped.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView label = list.getChildAt(i).findViewById(R.id.app_name);
			if (label != null && name.contentEquals(label.getText()))
				return list.getChildAt(i);
		}
		return null;
	}

	/** Draws through the cells (0..8, row by row) with one finger. */
	private static void draw(View view, int... cells) {
		long t = SystemClock.uptimeMillis();
		// Runs cells.length + 1 times: a down on the first cell, a move to each later cell, then
		// an up on the last cell again. For 0,1,2,5 this gives DOWN 0, MOVE 1, MOVE 2, MOVE 5, UP
		// 5, all with one timestamp.
		for (int i = 0; i <= cells.length; i++) {
			int c = cells[Math.min(i, cells.length - 1)];
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i < cells.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
			// Each cell maps to the centre of its ninth of the view. Cell 5 is column 5 % 3 = 2
			// and row 5 / 3 = 1, so x is 2.5 w / 3 and y is 1.5 h / 3.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, (c % 3 + 0.5f) * view.getWidth() / 3,
					(c / 3 + 0.5f) * view.getHeight() / 3, 0));
		}
	}

	private LockPatternActivity patternScreen(Intent create) {
		assertEquals(LockPatternActivity.ACTION_CREATE_PATTERN, create.getAction());
		return Robolectric.buildActivity(LockPatternActivity.class, create).setup().get();
	}

	private Intent create() {
		return new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, app, LockPatternActivity.class);
	}

	private static boolean shows(Activity screen, int text) {
		// Compares the screen's info text with a string resource without converting its spans.
		return screen.getString(text).contentEquals(((TextView) screen.findViewById(R.id.alp_42447968_textview_info)).getText());
	}

	/** Draws the pattern and redraws it to confirm, on the screen the intent starts. */
	private void createPattern(Intent create, int... cells) throws Exception {
		// The first drawing must bring the redraw prompt, and the identical second drawing must
		// finish the screen. Otherwise until fails after its 10 s.
		LockPatternActivity screen = patternScreen(create);
		draw(screen.findViewById(R.id.alp_42447968_view_lock_pattern), cells);
		until(() -> shows(screen, R.string.alp_42447968_msg_redraw_pattern_to_confirm));
		draw(screen.findViewById(R.id.alp_42447968_view_lock_pattern), cells);
		until(screen::isFinishing);
	}

	private int flag(String column, String pkg) {
		// Reads one integer column for one package from AppsProvider. With no matching row,
		// moveToFirst is false and getInt fails.
		try (Cursor c = app.getContentResolver().query(AppsProvider.contentUri, new String[] {column},
				"PACKAGE_NAME = ?", new String[] {pkg}, null)) {
			c.moveToFirst();
			return c.getInt(0);
		}
	}

	/**
	 * Installs Notes and Maps and locks Notes (its flag written and the change posted, as the apps locker does),
	 * creates the pattern and brings the app up.
	 */
	private void lockNotes(String foreground) throws Exception {
		install("com.example.notes", "Notes", "com.example.maps", "Maps");
		// Writes the lock flag straight into the provider and posts the change event, before any
		// pattern exists.
		ContentValues locked = new ContentValues();
		locked.put("APP_IS_LOCKED", 1);
		app.getContentResolver().update(AppsProvider.contentUri, locked, "PACKAGE_NAME = ?", new String[] {"com.example.notes"});
		EventBus.getDefault().post(new LockSettingsChangedEvent());
		createPattern(create(), PATTERN);
		toForeground(foreground);
	}

	private void toForeground(String pkg) {
		// Adds a move-to-foreground usage event stamped now.
		shadowOf(usage).addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
	}

	/** Switches to Maps and back to Notes, giving the lock service's watch time to see each. */
	private void leaveAndReturn() throws Exception {
		toForeground("com.example.maps");
		// Each pass sleeps 1.6 s in real time and moves the looper 3.2 s.
		pass(3200);
		toForeground("com.example.notes");
		pass(3200);
	}

	/** The lock window over other apps, or null. */
	private View overlay() {
		// Searches the windows added through the window manager for one whose context is a
		// LockService.
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews())
			if (view.getContext() instanceof LockService)
				return view;
		return null;
	}

	@Test
	public void lockModeLocksTheChosenAppsAfterPatternAndUsageAccess() throws Exception {
		install("com.whatsapp", "Chat", "com.example.notes", "Notes");
		// Opens the manager on page 2 with the apps_locker target and notice 115 as its origin.
		AppsStatusManagerActivity screen = Robolectric.buildActivity(AppsStatusManagerActivity.class,
				new Intent(app, AppsStatusManagerActivity.class).putExtra("PAGE_TARGET", 2)
						.putExtra("target", "apps_locker").putExtra("from_notification", "115")).setup().get();
		ListView list = screen.findViewById(R.id.file_manager_lv);
		until(() -> row(list, "Notes") != null);
		// com.whatsapp is ticked by default. Ticking Notes as well makes the button read Lock 2
		// apps.
		assertTrue(((CheckBox) row(list, "Chat").findViewById(R.id.checkbox)).isChecked());
		row(list, "Notes").findViewById(R.id.checkbox).performClick();
		assertEquals("Lock 2 apps", ((TextView) screen.findViewById(R.id.lock_app_num)).getText().toString());

		screen.findViewById(R.id.lock_btn_layout).performClick();
		// The lock button first starts pattern creation, and once the pattern is made the usage
		// access guide is started.
		createPattern(shadowOf(screen).getNextStartedActivity(), PATTERN);
		shadowOf(Looper.getMainLooper()).idle();
		Intent guideIntent = shadowOf(screen).getNextStartedActivity();
		assertEquals(AppLockUsageAccessGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
		Activity guide = Robolectric.buildActivity(AppLockUsageAccessGuideActivity.class, guideIntent).setup().get();
		guide.findViewById(R.id.lock_guide_btn_layout).performClick();
		// The guide asks for usage access settings and waits for a result. A recent usage stat is
		// added before RESULT_OK is returned.
		Intent settings = shadowOf(guide).getNextStartedActivityForResult().intent;
		assertEquals("android.settings.USAGE_ACCESS_SETTINGS", settings.getAction());
		shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder
				.newBuilder().setPackageName("com.whatsapp").setLastTimeStamp(System.currentTimeMillis()).build());
		shadowOf(guide).receiveResult(settings, Activity.RESULT_OK, null);

		assertTrue(guide.isFinishing());
		// After the guide finishes, both chosen apps must be locked and the apps locker marked
		// initialized.
		until(() -> flag("APP_IS_LOCKED", "com.example.notes") == 1 && row(list, "Chat") != null);
		assertEquals(1, flag("APP_IS_LOCKED", "com.whatsapp"));
		assertTrue(app.getSharedPreferences("CleanAndroid", 0).getBoolean("apps_locker_initialized", false));
		// Tapping the option of a locked row unlocks that app and shows a toast.
		row(list, "Chat").findViewById(R.id.app_option_layout).performClick();
		assertEquals(0, flag("APP_IS_LOCKED", "com.whatsapp"));
		assertEquals("Chat unlocked", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void patternCreationRefusesAShortOrUnconfirmedDrawing() throws Exception {
		LockPatternActivity screen = patternScreen(create());
		View view = screen.findViewById(R.id.alp_42447968_view_lock_pattern);
		// Three dots are refused at once with a message, after which the screen goes back to its
		// draw prompt.
		draw(view, 0, 1, 2);
		assertEquals("Connect at least 4 dots. Try again",
				((TextView) screen.findViewById(R.id.alp_42447968_textview_info)).getText().toString());
		until(() -> shows(screen, R.string.alp_42447968_msg_draw_an_unlock_pattern));
		draw(view, PATTERN);
		until(() -> shows(screen, R.string.alp_42447968_msg_redraw_pattern_to_confirm));
		// A confirmation that differs from the first drawing puts the view into Wrong mode.
		draw(view, 6, 7, 8, 5);
		until(() -> ((LockPatternView) view).getDisplayMode() == LockPatternView.DisplayMode.Wrong);
		// Backing out of the screen leaves no stored pattern.
		screen.findViewById(R.id.bottom_back).performClick();
		assertTrue(screen.isFinishing());
		assertFalse(AppUtils.hasAppLockPattern(app));
	}

	@Test
	public void lockedAppIsCoveredUntilTheRightPatternAndAgainAfterTheScreenWasOff() throws Exception {
		lockNotes("com.example.notes");
		until(() -> overlay() != null);
		View lock = overlay();
		assertEquals("Notes", ((TextView) lock.findViewById(R.id.toolbar_app_name)).getText().toString());
		View pattern = lock.findViewById(R.id.alp_42447968_view_lock_pattern);
		TextView error = lock.findViewById(R.id.error_text);
		// A three-dot attempt on the overlay shows the lock error text.
		draw(pattern, 0, 1, 2);
		until(() -> app.getString(R.string.app_lock_error).contentEquals(error.getText()));
		assertEquals(View.VISIBLE, error.getVisibility());
		// Back on the lock removes the overlay and starts the home screen rather than letting
		// Notes through.
		lock.findViewById(R.id.bottom_back).performClick();
		assertNull(overlay());
		assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

		// After a second, Notes coming forward again is covered again.
		pass(1000);
		toForeground("com.example.notes");
		until(() -> overlay() != null);
		// The right pattern removes the overlay with a toast. Switching away and back does not
		// relock, but a screen off followed by a screen on covers Notes again.
		draw(pattern, PATTERN);
		until(() -> overlay() == null);
		assertEquals("Notes unlocked", ShadowToast.getTextOfLatestToast());
		leaveAndReturn();
		assertNull(overlay());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		until(() -> overlay() != null);
	}

	@Test
	public void settingsSetTheRelockDelayHideTheTrackAndChangeThePattern() throws Exception {
		// Maps is in the foreground, so nothing is covered until Notes comes forward.
		lockNotes("com.example.maps");
		AppLockSettingsActivity settings = Robolectric.buildActivity(AppLockSettingsActivity.class).setup().get();
		TextView delay = settings.findViewById(R.id.delay_relock_value);
		assertEquals("Until screen off", delay.getText().toString());
		settings.findViewById(R.id.delay_relock_item).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		StringBuilder labels = new StringBuilder();
		for (int i = 0; i < dialog.getListView().getCount(); i++)
			labels.append(dialog.getListView().getItemAtPosition(i)).append(',');
		// The relock choices in list order; position 2 is 15s.
		assertEquals("Until screen off,Never,15s,30s,1min,3min,5min,", labels.toString());
		// Confirming without picking keeps Until screen off, which is stored as -1.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Until screen off", delay.getText().toString());
		assertEquals(-1, AppUtils.getAppLockDelayTime(app));
		settings.findViewById(R.id.delay_relock_item).performClick();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Picking position 2 and then confirming shows 15s.
		dialog.getListView().performItemClick(null, 2, 2);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("15s", delay.getText().toString());
		// Hiding the track sets stealthMode on the lock view. Changing the pattern replaces
		// 0,1,2,5 with 6,7,8,5.
		settings.findViewById(R.id.hide_lock_switcher).performClick();
		settings.findViewById(R.id.change_pattern_it).performClick();
		createPattern(shadowOf(settings).getNextStartedActivity(), 6, 7, 8, 5);

		toForeground("com.example.notes");
		until(() -> overlay() != null);
		LockPatternView pattern = overlay().findViewById(R.id.alp_42447968_view_lock_pattern);
		assertTrue(pattern.stealthMode);
		// The old pattern now fails and shows an error. The new one unlocks with a toast naming
		// the 15s delay.
		draw(pattern, PATTERN);
		TextView error = overlay().findViewById(R.id.error_text);
		until(() -> error.getText().length() > 0);
		draw(pattern, 6, 7, 8, 5);
		until(() -> overlay() == null);
		assertEquals("Unlocked. Locks again after 15s", ShadowToast.getTextOfLatestToast());
		// leaveAndReturn spans 6.4 s of looper time, which is under the 15 s delay, so Notes stays
		// uncovered.
		leaveAndReturn();
		assertNull(overlay());
	}

	@Test
	public void ignoreListKeepsAnAppFromTheBoost() throws Exception {
		install("com.example.notes", "Notes");
		// Notes is made a running process with pid 4321, and the scanner must list it before it is
		// ignored.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
				new ActivityManager.RunningAppProcessInfo("com.example.notes", 4321, new String[] {"com.example.notes"})));
		assertTrue(ProcessScanner.getRunningProcesses(app, null).containsKey("com.example.notes"));
		AppsStatusManagerActivity screen = Robolectric.buildActivity(AppsStatusManagerActivity.class,
				new Intent(app, AppsStatusManagerActivity.class).putExtra("PAGE_TARGET", 1)).setup().get();
		ListView list = screen.findViewById(R.id.file_manager_lv);
		// Before the button's parent is clicked, Notes is not listed. The click opens a picker
		// titled Add to ignore list, in which Notes appears.
		until(() -> screen.findViewById(R.id.btn_tv) != null);
		assertNull(row(list, "Notes"));
		((View) screen.findViewById(R.id.btn_tv).getParent()).performClick();
		until(() -> row(list, "Notes") != null);
		assertEquals("Add to ignore list", screen.getTitle().toString());
		row(list, "Notes").findViewById(R.id.app_option_layout).performClick();
		assertEquals("Notes added to ignore list", ShadowToast.getTextOfLatestToast());
		// Back returns to the first list, which now holds Notes. The provider marks it
		// IS_CLEAN_WHITE, and the scanner leaves it out.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		until(() -> row(list, "Notes") != null && screen.findViewById(R.id.btn_tv) != null);
		assertEquals(1, flag("IS_CLEAN_WHITE", "com.example.notes"));
		assertFalse(ProcessScanner.getRunningProcesses(app, null).containsKey("com.example.notes"));
	}
}
