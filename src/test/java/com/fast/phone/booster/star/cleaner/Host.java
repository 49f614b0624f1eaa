/*
 * Fills in device state that Robolectric lacks, mostly by copying this machine's figures into
 * Robolectric shadows. prepare must run first: it clears leftover state through newProcess, sets
 * memory, storage, battery, ANDROID_ID, media store and GL hooks, binds CleanerService and runs
 * any services started so far. Callers then advance the app with frames and runServices, and
 * change the installed packages with install, uninstall and update. services and startId are
 * static, so they outlive a single test until newProcess clears the map.
 */
package com.fast.phone.booster.star.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.fast.phone.booster.star.cleaner.model.AppListManager;
import com.fast.phone.booster.star.cleaner.service.CleanerService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.microedition.khronos.opengles.GL10;

/**
 * The host's part that Robolectric leaves open: the device's memory figures (from this
 * machine's /proc/meminfo), its mounted storage and data partition (this machine's root disk; -Dsdcard=DIR
 * mounts DIR as the external storage), its sticky battery status (a machine without a battery reads as
 * full and on mains; a machine without a temperature sensor reads 30.0 °C), its ANDROID_ID (from this
 * machine's host name), its media store, its display (frames), its GL (a software stand-in that names this machine), the
 * services that the app starts and the binders of the services that it binds.
 */
public final class Host {
	/** The app's started services, as the system keeps them: one instance a class, until it stops. */
	private static final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
	/**
	 * Incremented for every start delivered and never reset, so each onStartCommand gets a new,
	 * higher id.
	 */
	private static int startId;

	public static void prepare(Application app) throws Exception {
		newProcess();
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
			// Only lines shaped like 'MemTotal:  16314560 kB' count: stripping the non-digits
			// leaves 16314560, and times 1024 gives bytes; any other shape gives 0.
			long bytes = line.matches("\\w+:\\s+\\d+ kB") ? Long.parseLong(line.replaceAll("\\D", "")) * 1024 : 0;
			if (line.startsWith("MemTotal:")) {
				info.totalMem = bytes;
			} else if (line.startsWith("MemAvailable:")) {
				info.availMem = bytes;
			}
		}
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
		if (System.getProperty("sdcard") != null) {
			ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("sdcard")).toAbsolutePath());
		}
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
		File disk = new File("/");
		for (File partition : new File[]{Environment.getExternalStorageDirectory(), Environment.getDataDirectory()}) {
			// Counts are in 4096-byte blocks of the host root disk, so a 500 GB disk gives about
			// 122 million blocks, registered for both external storage and the data directory.
			ShadowStatFs.registerStats(partition, (int) (disk.getTotalSpace() / 4096), (int) (disk.getFreeSpace() / 4096),
					(int) (disk.getUsableSpace() / 4096));
		}
		// Batteries are the power_supply entries starting with BAT, such as BAT0; listFiles gives
		// null for a missing directory, which counts as no battery.
		File[] batteries = new File("/sys/class/power_supply").listFiles((dir, name) -> name.startsWith("BAT"));
		boolean battery = batteries != null && batteries.length > 0;
		// Only the first battery is read; its capacity is a percentage, matching EXTRA_SCALE 100.
		int level = battery ? Integer.parseInt(read(new File(batteries[0], "capacity"))) : 100;
		boolean onMains = !battery || !read(new File(batteries[0], "status")).equals("Discharging");
		File sensor = new File("/sys/class/thermal/thermal_zone0/temp");
		// The sensor gives millidegrees and the extra wants tenths: 45000 becomes 450, that is
		// 45.0 °C.
		int tenths = sensor.exists() ? Integer.parseInt(read(sensor)) / 100 : 300;
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths)
				.putExtra(BatteryManager.EXTRA_PLUGGED, onMains ? BatteryManager.BATTERY_PLUGGED_AC : 0));
		// The host name is hashed into a name-based UUID whose top 64 bits print as 16 zero-padded
		// hex digits, the same on every run on one machine.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, String.format("%016x",
				UUID.nameUUIDFromBytes(InetAddress.getLocalHost().getHostName().getBytes()).getMostSignificantBits()));
		// Registered under the authority media, the one that MediaStore URIs name.
		Robolectric.setupContentProvider(MediaStore.class, "media");
		app.registerActivityLifecycleCallbacks(new Gpu());
		// Bound before runServices, so a bind the app makes at startup already finds
		// CleanerService's binder.
		bind(app, CleanerService.class);
		runServices(app);
	}

	/** A run of the app on a device is a new process: no app-list manager or service is left from another run. */
	public static void newProcess() throws Exception {
		// Clears AppListManager's static instance field by reflection so its next use builds a new
		// one; the field must exist under that name.
		Field instance = AppListManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		for (ServiceController<? extends Service> service : services.values()) {
			try {
				service.destroy();
			} catch (RuntimeException gone) {
				// its process and the registrations it held are gone already
			}
		}
		services.clear();
	}

	/**
	 * Runs the services that the app started or stopped since the last call, as the system does: a
	 * service is created once and then handed each start, until it stops.
	 */
	public static void runServices(Application app) throws Exception {
		// Services that called stopSelf go first; destroy() returns the controller, non-null, so
		// each destroyed one is also removed.
		services.values().removeIf(service -> shadowOf(service.get()).isStoppedBySelf() && service.destroy() != null);
		// Then stopService calls are applied; a stop for a class not in the map is ignored.
		for (Intent stop; (stop = shadowOf(app).getNextStoppedService()) != null; ) {
			ServiceController<? extends Service> service = services.remove(stop.getComponent().getClassName());
			if (service != null) {
				service.destroy();
			}
		}
		// Starts are handled in order: the first start of a class creates it with that intent, and
		// every start reaches onStartCommand with flags 0 and the next startId, so two starts give
		// one instance and two calls.
		for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
			String name = start.getComponent().getClassName();
			if (!services.containsKey(name)) {
				services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), start).create());
			}
			services.get(name).get().onStartCommand(start, 0, ++startId);
		}
	}

	/** An app installed on the device, version 1.0, with its launcher activity pkg.Main; apkSize 0 leaves its APK missing. */
	public static void install(Application app, String pkg, String label, long apkSize) throws Exception {
		File apk = new File(System.getProperty("java.io.tmpdir"), pkg + ".apk");
		apk.delete();
		if (apkSize > 0) {
			try (RandomAccessFile raf = new RandomAccessFile(apk, "rw")) {
				// Extends the new file to apkSize bytes without writing data; 3L << 20 gives
				// 3145728 bytes to apps reading sourceDir's length.
				raf.setLength(apkSize);
			}
		}
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.versionName = "1.0";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.sourceDir = apk.getPath();
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(app.getPackageManager()).installPackage(info);
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		// The activity plus a MAIN/LAUNCHER filter makes getLaunchIntentForPackage resolve to
		// pkg.Main.
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
	}

	/**
	 * The user uninstalls an app: it leaves the package manager and the system tells the receivers that ask for
	 * removals (Robolectric drops the package: scheme of manifest filters, so it would match none).
	 */
	public static void uninstall(Application app, String pkg) {
		shadowOf(app.getPackageManager()).deletePackage(pkg);
		// Only receivers registered at run time hear it, through tell; manifest receivers get
		// nothing.
		tell(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
	}

	/** An installed app is updated: the system tells of its removal and its addition, both flagged as replacing. */
	public static void update(Application app, String pkg) {
		// Removal is told before addition, each with EXTRA_REPLACING true, so receivers can tell
		// an update from an uninstall.
		tell(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)).putExtra(Intent.EXTRA_REPLACING, true));
		tell(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)).putExtra(Intent.EXTRA_REPLACING, true));
	}

	private static void tell(Application app, Intent intent) {
		for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
			// Only the action is matched; the filter's scheme and categories are not checked, so a
			// package: filter still matches, and onReceive runs on the caller's thread.
			if (receiver.getIntentFilter().matchAction(intent.getAction())) {
				receiver.getBroadcastReceiver().onReceive(app, intent);
			}
		}
	}

	/** The device's display: lets the time pass, drawing the screen's window each frame (60 a second). */
	public static void frames(Activity activity, Duration time) {
		View window = activity.getWindow().getDecorView();
		// At least 1x1 because createBitmap rejects a zero size, which a window not yet laid out
		// has.
		Bitmap frame = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
		// 16 ms a frame: three seconds gives 188 frames, at 0, 16, ... 2992, and advances the
		// looper 3008 ms.
		for (long ms = 0; ms < time.toMillis(); ms += 16) {
			window.draw(new Canvas(frame));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	private static String read(File file) throws Exception {
		return Files.readAllLines(file.toPath()).get(0).trim();
	}

	private static void bind(Application app, Class<? extends Service> type) {
		Intent intent = new Intent(app, type);
		// A separate instance made only for its binder; it is never started, never destroyed and
		// never in services.
		Service service = Robolectric.buildService(type, intent).create().get();
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
				service.onBind(intent));
	}

	/** The device's media store: its files table indexes the files on external storage, as the media scanner does. */
	public static class MediaStore extends ContentProvider {
		/**
		 * A null path makes an in-memory database that lasts only as long as this provider.
		 */
		private final SQLiteDatabase db = SQLiteDatabase.create(null);

		public boolean onCreate() {
			db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT UNIQUE, _size INTEGER, date_modified INTEGER,"
					+ " _display_name TEXT, title TEXT)");
			return true;
		}

		private void scan(File dir) {
			File[] files = dir.listFiles();
			for (File file : files == null ? new File[0] : files) {
				if (file.isDirectory()) {
					scan(file);
				} else {
					ContentValues row = new ContentValues();
					row.put("_data", file.getPath());
					row.put("_size", file.length());
					row.put("date_modified", file.lastModified() / 1000);
					row.put("_display_name", file.getName());
					// Drops the last extension only: song.mp3 becomes song, a.tar.gz becomes
					// a.tar, and README stays as it is.
					row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
					// CONFLICT_IGNORE keeps the first row for a path, so a file changed after its
					// first scan keeps its old size and date.
					db.insertWithOnConflict("files", null, row, SQLiteDatabase.CONFLICT_IGNORE);
				}
			}
		}

		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			// Every query rescans first, so new files on external storage appear; the uri is not
			// consulted.
			scan(Environment.getExternalStorageDirectory());
			return db.query("files", columns, selection, args, null, null, order);
		}

		public Uri insert(Uri uri, ContentValues values) {
			return ContentUris.withAppendedId(uri, db.insert("files", null, values));
		}

		public int delete(Uri uri, String selection, String[] args) {
			return db.delete("files", selection, args);
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return db.update("files", values, selection, args);
		}

		public String getType(Uri uri) {
			return null;
		}
	}

	/**
	 * The device's GPU: each GL surface on a resumed screen gets its surface, and its renderer is called on its
	 * GL thread with a software stand-in GL that names this machine.
	 */
	private static final class Gpu implements Application.ActivityLifecycleCallbacks {
		/**
		 * A dynamic proxy returns null for every GL10 call except glGetString, which gives the
		 * host OS name for GL_VENDOR, a software renderer name with the host architecture for
		 * GL_RENDERER, OpenGL ES 2.0 for GL_VERSION and an empty string otherwise; a null cannot
		 * become a primitive result, so only calls returning void or an object get through.
		 */
		private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
				(proxy, method, args) -> !method.getName().equals("glGetString") ? null
						: (Integer) args[0] == GL10.GL_VENDOR ? System.getProperty("os.name")
						: (Integer) args[0] == GL10.GL_RENDERER ? "Software renderer (" + System.getProperty("os.arch") + ")"
						: (Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "");

		private static void serve(View view) throws Exception {
			if (view instanceof GLSurfaceView) {
				// GLSurfaceView has no getter for its renderer, so the private mRenderer field is
				// read; a view with none set is skipped.
				Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
				field.setAccessible(true);
				GLSurfaceView.Renderer renderer = (GLSurfaceView.Renderer) field.get(view);
				// Queued onto the view's GL thread: created, then changed to the view's current
				// size, the order a real surface gives.
				if (renderer != null) {
					((GLSurfaceView) view).queueEvent(() -> {
						renderer.onSurfaceCreated(GL, null);
						renderer.onSurfaceChanged(GL, view.getWidth(), view.getHeight());
					});
				}
			} else if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					serve(((ViewGroup) view).getChildAt(i));
				}
			}
		}

		public void onActivityResumed(Activity activity) {
			View window = activity.getWindow().getDecorView();
			// View.post waits until the decor view is attached, so the walk sees the resumed tree;
			// checked reflection errors are rethrown unchecked because the Runnable cannot throw
			// them.
			window.post(() -> {
				try {
					serve(window);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			});
		}

		public void onActivityCreated(Activity activity, Bundle state) {
		}

		public void onActivityStarted(Activity activity) {
		}

		public void onActivityPaused(Activity activity) {
		}

		public void onActivityStopped(Activity activity) {
		}

		public void onActivitySaveInstanceState(Activity activity, Bundle state) {
		}

		public void onActivityDestroyed(Activity activity) {
		}
	}
}
