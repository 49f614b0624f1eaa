/*
 * Runs the boost flow through real activities against an ActivityManager shadow that gives every
 * process 50 MB and whose background kill removes that package's processes. Each test first
 * installs packages with running processes, makes background tasks run inline and then builds a
 * screen. It then moves the paused main looper's clock with idle() and checks three things: which
 * packages still run, the figure on screen, and the extras sent to the finish page
 * (TOTAL_BOOSTED_MEMORY, PAGE_FROM, IS_DIRECT_FINISH). Screens must be built after running() has
 * set up the processes, because the process list is what the boost reads and cuts down.
 */
package com.fast.phone.booster.star.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Debug;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.Host;
import com.fast.phone.booster.star.cleaner.model.AppsProvider;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fw.basemodules.util.SystemUtils;
import com.phone.star.clean.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Phone boost: the boost screen, its finish page, the home-screen shortcut and the home's one-tap boost. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoostTest.DeviceActivityManager.class)
public class BoostTest {
	/**
	 * One application instance serves the package manager, settings, content resolver and system
	 * services, so every step of a test sees the same state.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** A device's part that Robolectric leaves out: each process's memory (50 MB) and the killing of background processes. */
	@Implements(ActivityManager.class)
	public static class DeviceActivityManager extends ShadowActivityManager {
		/**
		 * Each process reports 50 MB because nativePss is in kilobytes: 50 * 1024 KB. Two closable
		 * apps therefore give 100 MB, shown as "100.0MB" and sent as 100L << 20 = 104857600 bytes.
		 */
		@Implementation
		protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
			// There is one entry per pid, in pid order; an empty pid array gives an empty result.
			Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
			for (int i = 0; i < pids.length; i++) {
				infos[i] = new Debug.MemoryInfo();
				infos[i].nativePss = 50 * 1024;
			}
			return infos;
		}

		/**
		 * The list is rebuilt without every process whose first package matches, so one call
		 * removes all of that package's processes. A package with no process leaves the list as it
		 * was, and the surviving processes keep their order.
		 */
		@Implementation
		protected void killBackgroundProcesses(String pkg) {
			List<RunningAppProcessInfo> left = new ArrayList<>();
			for (RunningAppProcessInfo process : running()) {
				if (!process.pkgList[0].equals(pkg)) {
					left.add(process);
				}
			}
			setProcesses(left);
		}

		/**
		 * Before any setProcesses call the list can be null; an empty list is returned instead so
		 * that callers can always loop over it or copy it.
		 */
		List<RunningAppProcessInfo> running() {
			List<RunningAppProcessInfo> processes = getRunningAppProcesses();
			return processes == null ? new ArrayList<>() : processes;
		}
	}

	@Before
	public void setUp() throws Exception {
		// This runs before each test, ahead of any activity being built.
		Host.prepare(app);
	}

	/** Installs the packages (flags 0: user apps) and gives each a running process. */
	private void running(int flags, String... packages) {
		// The new processes are added to a copy of the current list, so repeated calls append.
		// Each pid is 100 plus the list size at that moment, which keeps pids distinct: with one
		// process already listed, two new packages get 101 and 102.
		List<RunningAppProcessInfo> processes = new ArrayList<>(shadow().running());
		for (String pkg : packages) {
			PackageInfo info = new PackageInfo();
			info.packageName = pkg;
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = pkg;
			// FLAG_SYSTEM marks a system app; 0 gives a user app that a boost may close.
			info.applicationInfo.flags = flags;
			// Installing the package lets the package manager return its ApplicationInfo and flags
			// for the running process.
			shadowOf(app.getPackageManager()).installPackage(info);
			processes.add(new RunningAppProcessInfo(pkg, 100 + processes.size(), new String[] {pkg}));
		}
		// setProcesses replaces the whole list, which is why the list was copied first.
		shadow().setProcesses(processes);
	}

	private DeviceActivityManager shadow() {
		// The cast only works because @Config registers DeviceActivityManager as the
		// ActivityManager's shadow.
		return (DeviceActivityManager) shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
	}

	/**
	 * The first package of each process is listed in list order. Tests compare the whole ordered
	 * list, with the app's own package first.
	 */
	private List<String> runningPackages() {
		List<String> packages = new ArrayList<>();
		for (RunningAppProcessInfo process : shadow().running()) {
			packages.add(process.pkgList[0]);
		}
		return packages;
	}

	/** Background tasks run at once, so the freed figures are there before the screens read them. */
	private static void tasksInline() {
		// Every AsyncTask started after this call runs its background work on the calling thread.
		// Tasks started earlier are not affected.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static void idle(long millis) {
		// The paused main looper's clock moves by the given time, and everything posted with a
		// delay inside that window runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Row 0 of the first boost's choice toggles power/normal boost, row 1 is the Boost button. */
	private static void tapChoice(BoostActivity boost, int row) {
		// The dialog must already exist. The first child of its content view holds the rows, and
		// the row index picks which one is clicked.
		ViewGroup content = (ViewGroup) boost.accessibilityDialogView.dialog.findViewById(android.R.id.content);
		((ViewGroup) content.getChildAt(0)).getChildAt(row).performClick();
	}

	private Intent finishPage(long freed, String from, boolean direct) {
		// This intent carries the same three extras the boost screens send, so the finish page can
		// be opened on its own.
		return new Intent(app, BoostFinishActivity.class).putExtra("TOTAL_BOOSTED_MEMORY", freed)
				.putExtra("PAGE_FROM", from).putExtra("IS_DIRECT_FINISH", direct);
	}

	private static View card(ListView list, String title) {
		// Only rows currently laid out as list children are searched, so a card that is absent or
		// scrolled away gives null.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView text = (TextView) list.getChildAt(i).findViewById(R.id.default_func_entry_title);
			if (text != null && text.getText().toString().equals(title)) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	private static Intent nextScreen(Activity activity) {
		Intent next;
		do {
			// Started intents with no component are skipped; the result is the first explicit one,
			// or null when none is left.
			next = shadowOf(activity).getNextStartedActivity();
		} while (next != null && next.getComponent() == null);
		return next;
	}

	@Test
	public void boostClosesRunningAppsAndOpensFinishPageWithFreedMemory() {
		// Two user apps at 50 MB each give the 100 MB that the screen and the finish page report.
		running(0, "com.example.mail", "com.example.game");
		tasksInline();
		BoostActivity boost = Robolectric.buildActivity(BoostActivity.class,
				new Intent(app, BoostActivity.class).putExtra("view_id", 10)).setup().get();
		// The 3 seconds let the scan read the process memory and show the figure before the dialog
		// is tapped.
		idle(3000);
		assertEquals("100.0MB", text(boost, R.id.boost_memory_size));
		// Row 0 switches the boost mode and row 1 starts the boost; the order matters.
		tapChoice(boost, 0);
		tapChoice(boost, 1);
		idle(3000);

		// Both user apps were closed and only this app's own process is left.
		assertEquals(Arrays.asList(app.getPackageName()), runningPackages());
		assertTrue(boost.isFinishing());
		Intent finish = shadowOf(boost).getNextStartedActivity();
		assertEquals(BoostFinishActivity.class.getName(), finish.getComponent().getClassName());
		assertEquals(100L << 20, finish.getLongExtra("TOTAL_BOOSTED_MEMORY", 0));
		assertEquals("PAGE_BOOST", finish.getStringExtra("PAGE_FROM"));
		// The default is true, so a missing extra also fails this check.
		assertFalse(finish.getBooleanExtra("IS_DIRECT_FINISH", true));
	}

	@Test
	public void boostLeavesSystemAppsHomeKeyboardAndIgnoreListRunning() {
		// The system app is added before the user apps, which fixes the order checked in the final
		// list.
		running(ApplicationInfo.FLAG_SYSTEM, "com.example.system");
		running(0, "com.example.mail", "com.example.launcher", "com.example.keys", "com.example.kept");
		ResolveInfo home = new ResolveInfo();
		home.activityInfo = new ActivityInfo();
		home.activityInfo.packageName = "com.example.launcher";
		home.activityInfo.name = "com.example.launcher.Home";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
		// The keyboard is given as a package/class component; its package part, com.example.keys,
		// must be left running.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.example.keys/.Ime");
		ContentValues kept = new ContentValues();
		kept.put("PACKAGE_NAME", "com.example.kept");
		kept.put("IS_CLEAN_WHITE", 1);
		// A row with IS_CLEAN_WHITE 1 puts com.example.kept on the list of packages the boost
		// keeps.
		app.getContentResolver().insert(AppsProvider.contentUri, kept);
		// With the dialog marked as shown, this test taps nothing, and after the idle the boost
		// has gone through to the finish page on its own.
		AppUtils.setAccessibilityDialogShown(app, true);
		tasksInline();

		BoostActivity boost = Robolectric.buildActivity(BoostActivity.class).setup().get();
		idle(6000);

		// Only com.example.mail was closed; the other processes keep the order in which they were
		// added.
		assertEquals(Arrays.asList(app.getPackageName(), "com.example.system", "com.example.launcher", "com.example.keys", "com.example.kept"),
				runningPackages());
		// One closed process: 50L << 20 = 52428800 bytes.
		assertEquals(50L << 20, shadowOf(boost).getNextStartedActivity().getLongExtra("TOTAL_BOOSTED_MEMORY", 0));
	}

	@Test
	public void finishPageShowsFreedMemoryAndItsCardsOpenOtherScreens() {
		// The lock screen and the app's own notification listener are set up first, so the page
		// shows its result rather than the offers seen in the next test.
		SystemUtils.setLockScreenEnabled(app, true);
		Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/.Listener");
		BoostFinishActivity finish = Robolectric.buildActivity(BoostFinishActivity.class,
				finishPage(100L << 20, "PAGE_BOOST", false)).setup().get();
		idle(8000);

		// The finish page writes the figure with a space ("100.0 MB"), unlike the boost screen's
		// "100.0MB".
		assertEquals("100.0 MB", text(finish, R.id.clean_files_size));
		assertEquals(app.getString(R.string.released), text(finish, R.id.clean_complete_tip));
		// A page reached from PAGE_BOOST lists no boost card.
		assertEquals(null, card(finish.completeList, app.getString(R.string.boost_function_entry_title)));
		// This throws NullPointerException if the clean card is not among the laid-out rows.
		card(finish.completeList, app.getString(R.string.clean_function_entry_title)).performClick();
		assertEquals(CleanActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
		assertTrue(finish.isFinishing());
	}

	@Test
	public void finishPageOffersSmartLockThenTheNotificationGuideOnce() {
		// The three pages share one preferences state, so each page's outcome depends on the pages
		// before it.
		BoostFinishActivity first = Robolectric.buildActivity(BoostFinishActivity.class, finishPage(0, "PAGE_BOOST", true))
				.setup().get();
		idle(8000);
		assertEquals(app.getString(R.string.smart_lock), text(first, R.id.title));
		// Accepting the smart-lock offer turns the lock screen on and closes the page.
		first.findViewById(R.id.root_layout).performClick();
		assertTrue(SystemUtils.isLockScreenEnabled(app));
		assertTrue(first.isFinishing());

		// With smart lock on, the next page opens the notification cleaner guide instead and
		// finishes.
		BoostFinishActivity second = Robolectric.buildActivity(BoostFinishActivity.class, finishPage(0, "PAGE_BOOST", true))
				.setup().get();
		idle(8000);
		assertEquals(NotificationCleanerGuideActivity.class.getName(),
				shadowOf(second).getNextStartedActivity().getComponent().getClassName());
		assertTrue(second.isFinishing());

		// Once both offers are used, the page stays open and shows the plain done text.
		BoostFinishActivity third = Robolectric.buildActivity(BoostFinishActivity.class, finishPage(0, "PAGE_BOOST", true))
				.setup().get();
		idle(8000);
		assertEquals(app.getString(R.string.process_clean_done_title2), text(third, R.id.clean_complete_tip));
		assertFalse(third.isFinishing());
	}

	@Test
	public void shortcutFromSettingsBoostsAndShowsFreedMemory() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		settings.findViewById(R.id.one_tap_boost_button).performClick();
		List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
		// The shortcut install is taken as the last broadcast sent.
		Intent install = broadcasts.get(broadcasts.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
		assertEquals(app.getString(R.string.boost), install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertTrue(app.getSharedPreferences("CleanAndroid", 0).getBoolean("is_created_clean_shortcut", false));

		running(0, "com.example.mail", "com.example.game");
		tasksInline();
		// The shortcut's own intent, as the launcher would fire it, opens the shortcut screen.
		Intent shortcut = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		BoostShortCutActivity boost = Robolectric.buildActivity(BoostShortCutActivity.class, shortcut).setup().get();
		idle(6000);
		// The done text is formatted with the count "2" and the size "100.0MB", one 50 MB process
		// for each closed app.
		assertEquals(app.getString(R.string.process_clean_done_title, "2", "100.0MB"), text(boost, R.id.clean_process_size));
		TextView size = boost.findViewById(R.id.clean_process_size);
		// Both the text colour and its first colour span must differ from the panel's background
		// colour, so the figure stays visible on it.
		int panel = ((ColorDrawable) boost.findViewById(R.id.done_dialog).getBackground()).getColor();
		assertNotEquals(panel, size.getCurrentTextColor());
		assertNotEquals(panel, ((Spanned) size.getText()).getSpans(0, size.length(), ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(Arrays.asList(app.getPackageName()), runningPackages());
		// After another 5 seconds the shortcut screen closes itself.
		idle(5000);
		assertTrue(boost.isFinishing());
	}

	@Test
	public void aBoostWithinAMinuteOfTheLastOneClosesNothing() {
		running(0, "com.example.mail");
		tasksInline();
		// The first shortcut boost closes mail and starts the one-minute window.
		Robolectric.buildActivity(BoostShortCutActivity.class).setup();
		idle(6000);
		// The game only starts after that boost, so the next boosts have something they could
		// close.
		running(0, "com.example.game");

		BoostShortCutActivity shortcut = Robolectric.buildActivity(BoostShortCutActivity.class).setup().get();
		// Only 10 seconds of looper time have passed in total (6000 + 4000 ms), well inside the
		// minute.
		idle(4000);
		assertEquals(app.getString(R.string.process_clean_done_title2), text(shortcut, R.id.clean_process_size));
		BoostActivity boost = Robolectric.buildActivity(BoostActivity.class).setup().get();
		// The boost screen sends the finish page at once from setup, with 0 bytes and the direct
		// flag set.
		Intent finish = shadowOf(boost).getNextStartedActivity();
		assertEquals(0, finish.getLongExtra("TOTAL_BOOSTED_MEMORY", -1));
		assertTrue(finish.getBooleanExtra("IS_DIRECT_FINISH", false));
		assertEquals(Arrays.asList(app.getPackageName(), "com.example.game"), runningPackages());

		// The low-battery notice's boost ignores the minute.
		BoostActivity notice = Robolectric.buildActivity(BoostActivity.class,
				new Intent(app, BoostActivity.class).putExtra("from_notification", "121").putExtra("ignore_time", true)).setup().get();
		idle(3000);
		assertEquals("50.0MB", text(notice, R.id.boost_memory_size));
	}

	@Test
	public void tapOnHomeMemoryFigureFreesMemoryAndOpensFinishPage() {
		running(0, "com.example.mail", "com.example.game");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(3000);
		// Only tasks started after this line, such as the boost from the tap, run inline; the home
		// screen's startup work ran before it.
		tasksInline();
		main.findViewById(R.id.memory_percent).performClick();
		idle(4000);

		assertEquals(Arrays.asList(app.getPackageName()), runningPackages());
		// nextScreen is used because the home may have started intents with no component before
		// the finish page.
		Intent finish = nextScreen(main);
		assertEquals(BoostFinishActivity.class.getName(), finish.getComponent().getClassName());
		assertEquals("PAGE_HOME", finish.getStringExtra("PAGE_FROM"));
		assertEquals(100L << 20, finish.getLongExtra("TOTAL_BOOSTED_MEMORY", 0));
	}
}
