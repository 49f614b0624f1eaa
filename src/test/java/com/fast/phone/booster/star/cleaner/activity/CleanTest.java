/*
 * Tests the junk clean by writing real files into Robolectric's external storage, or by seeding
 * the "CleanAndroid" preferences that choose the screen's branch. Each test then opens the clean
 * screen, reads its result rows, presses clean and checks the finish page intent, the deleted
 * files and the stored timestamps. Animation frames are held with ShadowChoreographer and only run
 * as the looper clock moves, and real sleeps give the background threads time between looper
 * steps.
 */
package com.fast.phone.booster.star.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.Host;
import com.phone.star.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Junk clean: the scan of the junk files, the clean on the button, and the branches a recent scan or clean takes. */
@RunWith(RobolectricTestRunner.class)
public class CleanTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The screens read and write this same preferences file; tests use it both to seed the state
	 * and to check it.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("CleanAndroid", 0);

	private static File write(File file, int bytes) throws Exception {
		// Parent folders are created first, then the given number of zero bytes is written.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new byte[bytes]);
		return file;
	}

	private static Intent next(Activity from, Class<?> type) {
		Intent next;
		do {
			next = shadowOf(from).getNextStartedActivity();
		} while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(type.getName())));
		return next;
	}

	/** Starts Clean with animation frames run only as the clock moves, and lets it run until it shows the result rows. */
	private CleanActivity openToResult(Intent intent) throws Exception {
		return open(intent).get();
	}

	private ActivityController<CleanActivity> open(Intent intent) throws Exception {
		// With frames paused, animations only advance as the looper clock is moved below.
		ShadowChoreographer.setPaused(true);
		ActivityController<CleanActivity> clean = Robolectric.buildActivity(CleanActivity.class, intent).setup();
		View countdown = clean.get().findViewById(R.id.timeProgressbarLayout);
		// This tries at most 200 rounds of 20 ms real sleep plus 100 ms of looper time. If the
		// countdown never appears, the controller is still returned and the checks on the rows
		// fail.
		for (int i = 0; i < 200 && countdown.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		return clean;
	}

	/** The junk figure that a new home screen shows in its first seconds, or "" when it shows none. */
	private static String homeJunkNotice() throws Exception {
		TextView notice = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.junk_notice);
		// The wait is capped at 60 rounds; a notice still hidden at the end counts as no figure.
		for (int i = 0; i < 60 && notice.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		return notice.getVisibility() == View.VISIBLE ? notice.getText().toString() : "";
	}

	private static String rows(Activity clean) {
		ListView list = clean.findViewById(R.id.lv);
		StringBuilder text = new StringBuilder();
		// Each laid-out row becomes "title summary;", for example "Cache junk 0B;".
		for (int i = 0; i < list.getChildCount(); i++) {
			text.append(((TextView) list.getChildAt(i).findViewById(R.id.clean_files_title)).getText()).append(' ')
					.append(((TextView) list.getChildAt(i).findViewById(R.id.clean_files_summary)).getText()).append(';');
		}
		return text.toString();
	}

	@Test
	public void homeCleanScansTheJunkFilesAndTheButtonCleansThem() throws Exception {
		Host.prepare(app);
		File root = Environment.getExternalStorageDirectory();
		File log = write(new File(root, "logs/app.log"), 5000);
		File tmp = write(new File(root, "Download/a/part.tmp"), 3000);
		// 5000 + 3000 + 2240 = 10240 bytes, which is shown as 10.0KB; the Music file is not
		// counted.
		File thumb = write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".thumbnails/1.jpg"), 2240);
		File song = write(new File(root, "Music/song.mp3"), 2000);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.home_clean).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		// The 400 ms idle above lets the home start the clean screen, and its intent is replayed
		// here.
		CleanActivity clean = openToResult(next(main, CleanActivity.class));
		assertEquals("Cache junk 0B;Gallery thumbnails 10.0KB;", rows(clean));

		clean.findViewById(R.id.clean_bottom_btn_layout).performClick();
		// The countdown hides as soon as the button is clicked.
		assertEquals(View.GONE, clean.findViewById(R.id.timeProgressbarLayout).getVisibility());
		// Frames run again, so the 6 seconds of looper time play the clean through to the finish
		// page.
		ShadowChoreographer.setPaused(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		Intent finish = next(clean, BoostFinishActivity.class);
		assertEquals("PAGE_CLEAN", finish.getStringExtra("PAGE_FROM"));
		assertEquals(10240L, finish.getLongExtra("TOTAL_BOOSTED_MEMORY", 0));
		// Files may be deleted on another thread, so this waits up to 50 × 20 ms of real time.
		for (int i = 0; i < 50 && (log.exists() || tmp.exists() || thumb.exists()); i++) {
			Thread.sleep(20);
		}
		assertFalse(log.exists() || tmp.exists() || thumb.exists());
		assertTrue(song.exists());
		// The clean stores its completion time, which must fall within the last minute.
		assertTrue(System.currentTimeMillis() - prefs.getLong("clean_complete_last_time", 0) < 60000);
	}

	@Test
	public void recentCleanFinishesAtOnceRecentScanShowsItsSizesAndAnExpiredOneScansAgain() throws Exception {
		Host.prepare(app);
		long now = System.currentTimeMillis();
		// A scan and a clean that both completed just now make a toggle-opened clean finish
		// straight away.
		prefs.edit().putBoolean("is_scan_complete", true).putBoolean("is_clean_complete", true).putLong("last_scan_time", now)
				.putLong("clean_complete_last_time", now).putLong("scanned_sys_cache_size", 3 << 20)
				.putLong("scanned_thumbnail_size", 1 << 20).commit();
		Intent fromTorch = new Intent(app, CleanActivity.class).putExtra("target", "clean").putExtra("from_toggle", "toggle");
		ShadowChoreographer.setPaused(true);
		CleanActivity clean = Robolectric.buildActivity(CleanActivity.class, fromTorch).setup().get();
		// The finish page goes out during setup, with 0 bytes, before any looper time passes.
		assertEquals(0L, next(clean, BoostFinishActivity.class).getLongExtra("TOTAL_BOOSTED_MEMORY", -1));
		assertTrue(clean.isFinishing());

		// A clean no longer marked complete, with a fresh scan, shows the stored sizes: 3 << 20 as
		// 3.0MB and 1 << 20 as 1.0MB, without scanning again.
		prefs.edit().putBoolean("is_clean_complete", false).commit();
		clean = openToResult(fromTorch);
		assertEquals("Cache junk 3.0MB;Gallery thumbnails 1.0MB;", rows(clean));
		assertEquals(now, prefs.getLong("last_scan_time", 0));

		// A scan six minutes old forces a new scan. Storage holds no junk here, so both rows read
		// 0B and the scan time moves forward.
		prefs.edit().putLong("last_scan_time", now - 6 * 60000).commit();
		clean = openToResult(fromTorch);
		assertEquals("Cache junk 0B;Gallery thumbnails 0B;", rows(clean));
		assertTrue(prefs.getLong("last_scan_time", 0) >= now);
	}

	@Test
	public void aCleanHidesTheHomesJunkFigureForTheDay() throws Exception {
		Host.prepare(app);
		// 462L << 20 bytes is shown as "462.0MB Cache junk".
		prefs.edit().putBoolean("is_scan_complete", true).putLong("last_scan_time", System.currentTimeMillis())
				.putLong("scanned_junk_size", 462L << 20).commit();
		assertEquals("462.0MB Cache junk", homeJunkNotice());
		ActivityController<CleanActivity> clean = open(new Intent(app, CleanActivity.class));
		clean.get().findViewById(R.id.clean_bottom_btn_layout).performClick();
		ShadowChoreographer.setPaused(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertTrue(clean.get().isFinishing());
		// The clean screen is torn down before a new home screen is built and checked.
		clean.pause().stop().destroy();
		assertEquals("", homeJunkNotice());
	}
}
