package com.fast.phone.booster.star.cleaner.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.Host;
import com.fast.phone.booster.star.cleaner.activity.MainActivity;
import com.fast.phone.booster.star.cleaner.view.PromptDialog;
import com.fw.basemodules.network.LocalBackend;
import com.phone.star.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The update check that the home screen starts, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private SharedPreferences startHome() throws Exception {
		Host.prepare(app);
		SharedPreferences prefs = app.getSharedPreferences("CleanAndroid", 0);
		prefs.edit().putString("NEW_VERSION_INSTALL_PATH", File.createTempFile("update", ".apk").getPath()).commit();
		Robolectric.buildActivity(MainActivity.class).setup();
		for (int i = 0; i < 100 && !prefs.contains("CLIENT_UPDATES_NOTIF_LASTTIME"); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return prefs;
	}

	@Test
	public void newerVersionOnTheServerIsOffered() throws Exception {
		LocalBackend backend = new LocalBackend();
		backend.answers.put("config/init", "{\"downloadUrl\":\"" + backend.url() + "/app.apk\",\"versionCode\":99,"
				+ "\"versionName\":\"9.9\",\"apkSize\":\"5MB\"}");
		backend.start();
		try {
			assertTrue(startHome().contains("CLIENT_UPDATES_NOTIF_LASTTIME"));
		} finally {
			backend.close();
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof PromptDialog && dialog.isShowing());
		assertEquals(app.getString(R.string.app_name) + " 9.9",
				((TextView) dialog.findViewById(R.id.update_version_name)).getText().toString());
	}

	@Test
	public void noServerMeansNoOffer() throws Exception {
		assertFalse(startHome().contains("CLIENT_UPDATES_NOTIF_LASTTIME"));
		assertFalse(ShadowDialog.getLatestDialog() instanceof PromptDialog);
	}
}
