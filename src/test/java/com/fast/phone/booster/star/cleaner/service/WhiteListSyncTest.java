/*
 * Checks that the notification white list reaches the "CleanAndroid" preferences once Host starts
 * the application and its sync service runs. LocalBackend answers the request with an encrypted
 * JSON body, and runSync polls the preferences until the list key appears.
 */
package com.fast.phone.booster.star.cleaner.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.SharedPreferences;

import com.fast.phone.booster.star.cleaner.Host;
import com.fw.basemodules.network.LocalBackend;
import com.fw.basemodules.utils.CipherUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sync service that the app starts fetches the notification white list from the backend. */
@RunWith(RobolectricTestRunner.class)
public class WhiteListSyncTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts the device, which runs the SyncService that the application asked for. */
	private SharedPreferences runSync() throws Exception {
		Host.prepare(app);
		SharedPreferences prefs = app.getSharedPreferences("CleanAndroid", 0);
		// Polls for at most 60 × 50 ms = 3 s and returns either way, so a missing key shows up as
		// a failed assertion rather than a hang. The looper is not idled, so only work done off
		// the main thread is seen.
		for (int i = 0; i < 60 && !prefs.contains("KEY_NOTIFICATION_WHITE_LIST"); i++) {
			Thread.sleep(50);
		}
		return prefs;
	}

	@Test
	public void whiteListFromTheServerIsStoredWithItsTimeout() throws Exception {
		LocalBackend backend = new LocalBackend();
		// The answer is ciphertext from CipherUtils. The test expects the list stored as its JSON
		// array text and timeOut stored as a long.
		backend.answers.put("config/notifyWhiteLists",
				CipherUtils.encrypt("{\"data\":{\"list\":[\"com.example.chat\"],\"timeOut\":3600000}}", -15));
		backend.start();
		try {
			SharedPreferences prefs = runSync();
			assertEquals("[\"com.example.chat\"]", prefs.getString("KEY_NOTIFICATION_WHITE_LIST", null));
			// The key ends in a space; it must match byte for byte.
			assertEquals(3600000L, prefs.getLong("NOTIFICATION_WHITE_LIST_LAST_TIMEOUT ", 0));
		} finally {
			backend.close();
		}
	}

	@Test
	public void noServerLeavesTheListUnsetForTheNextTry() throws Exception {
		// No backend runs here, so runSync uses its full 3 s. The request time is expected to stay
		// unset, which lets the next run try again.
		assertFalse(runSync().contains("NOTIFICATION_WHITE_LIST_LAST_REQUEST_TIME"));
	}
}
