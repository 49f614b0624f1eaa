/*
 * Drives AppsManagerActivity and AppsBackupHistoryActivity through real clicks, long clicks and
 * dialog rows on top of Host's device setup. Each test installs fake packages first, openManager
 * then prepares the device and starts the manager, and idle lets background threads and main
 * looper timers move on together. Rows are found by the text of their R.id.name view, and the
 * latest dialog stands for whichever menu or question was just opened.
 */
package com.fast.phone.booster.star.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.Host;
import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerHelper;
import com.fast.phone.booster.star.cleaner.splash.AsyncLoadTask;
import com.phone.star.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/** The apps manager (installed apps from the apps table, APK backups) and the backup history. */
@RunWith(RobolectricTestRunner.class)
public class AppsManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final String self = app.getString(R.string.app_name);

	private static void idle(int ms) throws Exception {
		// Real sleeps let background threads run while looper time advances in 20 ms steps: 300
		// gives 15 steps, and anything under 20 does nothing.
		for (int i = 0; i < ms / 20; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/** Starts the device with the apps installed (the app's sync service lists them), then opens the apps manager as the side menu does. */
	private AppsManagerActivity openManager() throws Exception {
		Host.prepare(app);
		AppsManagerActivity activity = Robolectric.buildActivity(AppsManagerActivity.class).setup().get();
		idle(300);
		return activity;
	}

	private static List<String> names(View list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
			TextView name = ((ViewGroup) list).getChildAt(i).findViewById(R.id.name);
			// A child without R.id.name, like the leading row the assertions expect as null, adds
			// null so indices match child positions.
			names.add(name == null ? null : name.getText().toString());
		}
		return names;
	}

	private static View row(View list, String name) {
		// An absent name gives indexOf -1 and getChildAt null, so the click after it throws.
		return ((ViewGroup) list).getChildAt(names(list).indexOf(name));
	}

	/** The list of the latest dialog (action or sort dialog). */
	private static ViewGroup choices() {
		// The content frame's first child is the dialog's own view; getLatestDialog keeps a dialog
		// after dismissal, so this can read a closed one.
		return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
	}

	private static Set<String> backups() {
		// list() gives null when the backup directory is missing, and Set.of then throws.
		return Set.of(new File(AppsManagerHelper.getBackupDir()).list());
	}

	@Test
	public void installedAppsAreListedSortedSearchedAndBackedUpAndUninstalledOnesLeave() throws Exception {
		// 3L << 20 is 3 MiB; Ghost gets size 0, so its APK file is missing.
		Host.install(app, "com.example.notes", "Notes", 3L << 20);
		Host.install(app, "com.example.chess", "Chess", 5L << 20);
		Host.install(app, "com.example.ghost", "Ghost", 0);
		AppsManagerActivity activity = openManager();
		View list = activity.findViewById(R.id.installed_app_lv);

		// Opens the sort dialog; a null row view still reaches its item listener with position 2,
		// the third sort order.
		shadowOf(activity).clickMenuItem(R.id.menu_backup_sort);
		((ListView) choices()).performItemClick(null, 2, 2);
		idle(100);
		assertEquals(Arrays.asList(null, self, "Ghost", "Notes", "Chess"), names(list));
		// Host.uninstall calls the manager's registered receivers at once; the idle lets the list
		// reload.
		Host.uninstall(app, "com.example.notes");
		idle(500);
		assertEquals(Arrays.asList(null, self, "Ghost", "Chess"), names(list));
		((TextView) activity.findViewById(R.id.app_search_edit)).setText("ch");
		// Matching ignores case: after typing 'ch', Chess is the only named row left besides the
		// nameless one.
		idle(100);
		assertEquals(Arrays.asList(null, "Chess"), names(list));
		activity.findViewById(R.id.app_search_delete).performClick();
		idle(100);
		assertEquals(Arrays.asList(null, self, "Ghost", "Chess"), names(list));

		row(list, "Chess").performLongClick();
		row(list, "Ghost").performLongClick();
		idle(100);
		// Long clicks select rows: Chess at 5 MiB plus Ghost with no APK add up to 5.0MB.
		assertEquals("2 items, 5.0MB", ((TextView) activity.findViewById(R.id.file_count)).getText().toString());
		activity.findViewById(R.id.action_backup_layout).performClick();
		idle(500);
		// Ghost has no APK to copy, so its backup fails; Chess's copy is named label_version.apk.
		assertEquals("Backup completed(Success:1/Fail:1)",
				((TextView) activity.findViewById(R.id.complete_num)).getText().toString());
		assertEquals(Set.of("Chess_1.0.apk"), backups());
	}

	@Test
	public void tappedAppOpensOrUninstallsButThisAppCannotBeUninstalled() throws Exception {
		Host.install(app, "com.example.chess", "Chess", 5L << 20);
		AppsManagerActivity activity = openManager();
		View list = activity.findViewById(R.id.installed_app_lv);
		row(list, "Chess").performClick();
		idle(100);
		// In an app's action dialog, row 0 opens it through pkg.Main and row 1 asks the system to
		// uninstall it.
		choices().getChildAt(0).performClick();
		assertEquals("com.example.chess.Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		row(list, "Chess").performClick();
		idle(100);
		choices().getChildAt(1).performClick();
		Intent uninstall = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals(Uri.parse("package:com.example.chess"), uninstall.getData());

		row(list, self).performClick();
		idle(100);
		// For this app itself the uninstall row is dimmed to 0.2 alpha and starts nothing when
		// tapped.
		assertEquals(0.2f, choices().getChildAt(1).findViewById(R.id.action_layout).getAlpha(), 0.01f);
		choices().getChildAt(1).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void cancellingARunningBackupClosesTheQuestionAndKeepsNoFile() throws Exception {
		Host.install(app, "com.example.chess", "Chess", 5L << 20);
		AppsManagerActivity activity = openManager();
		CountDownLatch busy = new CountDownLatch(1);
		// A background task held on busy until the finally block, which releases it even when an
		// assertion fails so no thread stays blocked.
		new AsyncLoadTask() {
			@Override
			protected Object doInBackground() {
				try {
					busy.await();
				} catch (InterruptedException e) {
				}
				return null;
			}
		}.execute();
		try {
			row(activity.findViewById(R.id.installed_app_lv), "Chess").performLongClick();
			activity.findViewById(R.id.action_backup_layout).performClick();
			idle(100);
			// Back during the backup brings up a question; its positive button confirms the
			// cancel.
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			Dialog question = ShadowDialog.getLatestDialog();
			question.findViewById(R.id.btn_positive).performClick();
			idle(300);
			assertFalse(question.isShowing());
			// The same dialog is still the latest, so confirming opened no further dialog.
			assertSame(question, ShadowDialog.getLatestDialog());
		} finally {
			busy.countDown();
		}
		// After the release, the idle gives the background work time to end; still no backup file
		// is left and the app list shows again.
		idle(300);
		assertEquals(Set.of(), backups());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.installed_app_lv).getVisibility());
	}

	@Test
	public void backupHistoryInstallsAndDeletesOneOrAllBackups() throws Exception {
		Host.install(app, "com.example.notes", "Notes", 3L << 20);
		Host.install(app, "com.example.chess", "Chess", 5L << 20);
		AppsManagerActivity manager = openManager();
		View apps = manager.findViewById(R.id.installed_app_lv);
		row(apps, "Notes").performLongClick();
		row(apps, "Chess").performLongClick();
		manager.findViewById(R.id.action_backup_layout).performClick();
		idle(500);
		manager.findViewById(R.id.backup_view_btn).performClick();
		ActivityController<AppsBackupHistoryActivity> screen = Robolectric.buildActivity(AppsBackupHistoryActivity.class,
				shadowOf(manager).getNextStartedActivity()).setup();
		AppsBackupHistoryActivity history = screen.get();
		View list = history.findViewById(R.id.file_manager_lv);
		// Compared as sets because the test does not fix the file list's order.
		assertEquals(Set.of("Notes_1.0.apk", "Chess_1.0.apk"), Set.copyOf(names(list)));

		row(list, "Chess_1.0.apk").performClick();
		// Row 0 of a backup's action dialog installs it, and row 1 deletes it after a
		// confirmation.
		choices().getChildAt(0).performClick();
		Intent install = shadowOf(history).getNextStartedActivity();
		assertEquals(Uri.fromFile(new File(AppsManagerHelper.getBackupDir(), "Chess_1.0.apk")), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		row(list, "Chess_1.0.apk").performClick();
		choices().getChildAt(1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
		idle(100);
		assertEquals(List.of("Notes_1.0.apk"), names(list));
		assertEquals(Set.of("Notes_1.0.apk"), backups());

		shadowOf(history).clickMenuItem(R.id.delete_all);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
		idle(300);
		assertEquals(Set.of(), backups());
		assertEquals(View.VISIBLE, history.findViewById(R.id.empty_layout).getVisibility());
		// The manager keeps Notes marked as backed up while the history screen lives; the mark
		// goes only after that screen is destroyed.
		assertEquals(View.VISIBLE, row(apps, "Notes").findViewById(R.id.backed_logo).getVisibility());
		screen.pause().stop().destroy();
		idle(300);
		assertEquals(View.GONE, row(apps, "Notes").findViewById(R.id.backed_logo).getVisibility());
	}
}
