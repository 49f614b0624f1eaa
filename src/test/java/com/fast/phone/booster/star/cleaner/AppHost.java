/*
 * Drives one Robolectric run: a launch, then each tap and broadcast in turn with follow() after
 * each so the app settles, then a capture of the top window. The screens list is the shared state:
 * launch appends to it, follow drops finished activities and appends started ones, and its last
 * entry is the top screen.
 */
package com.fast.phone.booster.star.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fw.basemodules.network.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * The start: does the host's part (with Host). Robolectric creates the application that the manifest names;
 * this starts the MAIN/LAUNCHER activity (or -Dentry=SimpleClassName of another entry), starts
 * each activity and service the app asks for and destroys each activity that finishes, taps the views named
 * by -Dtap=id1,id2 in turn as a user would (id:N taps the list's row N), then sends the device's broadcasts
 * named by -Dsend=action1,action2, saves target/screen.png and prints the screen's visible texts.
 * -Dbackend=DIR serves the files under DIR as the maker's backend (on -Dbackend.port, else any free port).
 * Run: mvn -q test -Dtest=AppHost [-Dentry=BoostShortCutActivity] [-Dtap=bottom_layout] [-Dsdcard=DIR]
 * [-Dsend=android.intent.action.ACTION_POWER_CONNECTED] [-Dbackend=DIR -Dbackend.port=8123]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
	/** The activities that have not finished, the top one last. */
	private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		if (System.getProperty("backend") != null) {
			serve(Paths.get(System.getProperty("backend")));
		}
		Host.prepare(app);
		String entry = System.getProperty("entry", "");
		// Without -Dentry the manifest's launcher intent is used; -Dentry=BoostShortCutActivity
		// becomes com.fast.phone.booster.star.cleaner.activity.BoostShortCutActivity.
		Intent intent = entry.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
				: new Intent().setClassName(app, "com.fast.phone.booster.star.cleaner.activity." + entry);
		Activity top = follow(app, launch(intent));
		for (String id : System.getProperty("tap", "").split(",")) {
			if (!id.isEmpty()) {
				// 'installed_app_lv:3' splits into the id and row 3; a plain id has length 1 and
				// the whole view is clicked.
				String[] name = id.split(":");
				// Looked up in the top window, so while a dialog shows, taps reach its views
				// rather than the activity's.
				View view = window(top).findViewById(app.getResources().getIdentifier(name[0], "id", app.getPackageName()));
				if (name.length == 1) {
					view.performClick();
				} else {
					int row = Integer.parseInt(name[1]);
					// The index counts laid-out children, so row N is the Nth row on screen, which
					// is adapter position N only while the list sits at its top.
					View child = ((ViewGroup) view).getChildAt(row);
					// A row with its own click listener takes the click; otherwise an AdapterView
					// gets performItemClick, so its item listener sees position row and the
					// adapter's id.
					if (child.hasOnClickListeners() || !(view instanceof AdapterView)) {
						child.performClick();
					} else {
						((AdapterView<?>) view).performItemClick(child, row, ((AdapterView<?>) view).getItemIdAtPosition(row));
					}
				}
				top = follow(app, top);
			}
		}
		for (String action : System.getProperty("send", "").split(",")) {
			if (!action.isEmpty()) {
				app.sendBroadcast(new Intent(action));
				top = follow(app, top);
			}
		}
		View root = window(top);
		// createBitmap rejects a zero width or height, so the top window must have been laid out
		// by now.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + top.getClass().getSimpleName() + (root == top.getWindow().getDecorView() ? "" : ", a dialog")
				+ " (" + png.getAbsolutePath() + ")");
		printTexts(root);
	}

	/** The window on top: a dialog that the screen shows, else the screen's own. */
	private static View window(Activity top) {
		// getLatestDialog keeps the most recent dialog even after dismissal, hence the isShowing
		// check that falls back to the activity.
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
				: top.getWindow().getDecorView();
	}

	/** The maker's backend on this machine's loopback: each file under dir answers the path it stands at. */
	private static void serve(Path dir) throws Exception {
		LocalBackend backend = new LocalBackend(Integer.getInteger("backend.port", 0));
		try (Stream<Path> files = Files.walk(dir)) {
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				backend.files.put(dir.relativize(file).toString(), Files.readAllBytes(file));
			}
		}
		backend.start();
		System.out.println("Backend: " + backend.url());
	}

	private Activity launch(Intent intent) throws Exception {
		// The intent must name an explicit component; follow only passes ones in this app's
		// package.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		screens.add(Robolectric.buildActivity(type, intent).setup());
		return screens.get(screens.size() - 1).get();
	}

	/**
	 * Lets the app run for a few seconds, starting each activity and service it asks for and destroying each
	 * activity that finishes.
	 */
	private Activity follow(Application app, Activity top) throws Exception {
		// At most ten rounds of three simulated seconds each: one call covers up to thirty seconds
		// and ten chained starts.
		for (int i = 0; i < 10; i++) {
			Host.frames(top, Duration.ofSeconds(3));
			Host.runServices(app);
			// Only finishing screens reach destroy(), whose controller result is non-null, so
			// those screens are also removed.
			screens.removeIf(screen -> screen.get().isFinishing() && screen.pause().stop().destroy() != null);
			top = screens.isEmpty() ? top : screens.get(screens.size() - 1).get();
			// Starts through the application are taken before the top activity's; one start is
			// handled per round.
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next == null) {
				next = shadowOf(top).getNextStartedActivity();
			}
			// An implicit start or another package's activity cannot be built here, so it ends the
			// loop and is printed instead.
			if (next == null || next.getComponent() == null
					|| !next.getComponent().getPackageName().equals(app.getPackageName())) {
				if (next != null) {
					System.out.println("Started outside the app: " + next.toUri(0));
				}
				break;
			}
			top = launch(next);
		}
		return top;
	}

	private static void printTexts(View view) {
		// A hidden or gone view hides its whole subtree, so the walk stops there.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
