/*
 * Checks the update check that MainActivity starts against a LocalBackend that serves config/init
 * and the APK file. offer writes the answer with a chosen version code, startHome launches the
 * home screen and polls until CLIENT_UPDATES_NOTIF_LASTTIME is set, and the assertions read the
 * prompt dialog, the saved install path and the started install intent. The test treats 7 as newer
 * than the installed build and 1 as not newer. All runs share the "CleanAndroid" preferences, so
 * the later runs in one test see what the earlier ones wrote.
 */
package com.fast.phone.booster.star.cleaner.splash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.Host;
import com.fast.phone.booster.star.cleaner.activity.MainActivity;
import com.fast.phone.booster.star.cleaner.view.PromptDialog;
import com.fw.basemodules.network.LocalBackend;
import com.phone.star.clean.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The update check that the home screen starts, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
	/**
	 * The test compares the downloaded file with these bytes exactly.
	 */
	private static final byte[] APK = {'P', 'K', 3, 4, 0, (byte) 0xFF};
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("CleanAndroid", 0);
	private LocalBackend backend;

	@Before
	public void startBackend() throws Exception {
		backend = new LocalBackend();
		backend.start();
		// The backend is already listening when the application starts, so the first check can
		// reach it.
		Host.prepare(app);
	}

	@After
	public void stopBackend() throws Exception {
		backend.close();
	}

	private void offer(int versionCode) {
		// downloadUrl points back at the backend, so whatever files holds under "app.apk" is what
		// gets downloaded.
		backend.answers.put("config/init", "{\"downloadUrl\":\"" + backend.url() + "/app.apk\",\"versionCode\":" + versionCode
				+ ",\"versionName\":\"9.9\",\"apkSize\":\"5MB\"}");
	}

	/** Launches the home screen and lets its update check run. */
	private Activity startHome() throws Exception {
		Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Up to 60 rounds of 50 ms each, idling the main looper every round so the dialog the
		// check posts gets shown. If the key never appears this returns after about 3 s.
		for (int i = 0; i < 60 && !prefs.contains("CLIENT_UPDATES_NOTIF_LASTTIME"); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return home;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void newerVersionIsDownloadedAndOfferedAndTheUpdateButtonInstallsIt() throws Exception {
		offer(7);
		backend.files.put("app.apk", APK);
		Activity home = startHome();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof PromptDialog && dialog.isShowing());
		assertEquals(app.getString(R.string.app_name) + " 9.9", text(dialog, R.id.update_version_name));
		assertEquals(app.getString(R.string.update_later), text(dialog, R.id.update_cancel_btn));
		assertEquals(app.getString(R.string.update_download_link), text(dialog, R.id.update_failed_btn));
		// The download's location is read from NEW_VERSION_INSTALL_PATH, and the file there must
		// hold exactly the served bytes.
		File apk = new File(prefs.getString("NEW_VERSION_INSTALL_PATH", ""));
		assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));

		assertEquals(app.getString(R.string.update_now), text(dialog, R.id.update_update_btn));
		// The update button starts a package-install view of that file and dismisses the dialog.
		dialog.findViewById(R.id.update_update_btn).performClick();
		Intent install = shadowOf(home).getNextStartedActivity();
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void noOfferWithoutANewerVersionADownloadOrAServer() throws Exception {
		// The first run offers version 1, which is not newer, so no download or prompt should
		// follow.
		offer(1);
		backend.files.put("app.apk", APK);
		startHome();
		// Version 7 is offered, but the file has been removed, so the download fails and no
		// install path is saved.
		offer(7);
		backend.files.clear();
		startHome();
		assertFalse(prefs.contains("NEW_VERSION_INSTALL_PATH"));
		// With the server closed, the third run can get no answer at all. The assertions then
		// cover all three runs: the last-check time was never written, no prompt was shown and no
		// toast appeared.
		backend.close();
		startHome();
		assertFalse(prefs.contains("CLIENT_UPDATES_NOTIF_LASTTIME"));
		assertFalse(ShadowDialog.getLatestDialog() instanceof PromptDialog);
		assertNull(ShadowToast.getLatestToast());
	}
}
