/*
 * Posts the install referrer to the stats path on a background thread, with a ReferrerCallback
 * that stores or clears the referrer depending on the outcome.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class ReferrerSender {

	public static void sendReferrer(final Context context, String referrer) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// When no referrer is given, a copy left by an earlier failed send is restored; if that is
		// empty too, nothing is sent.
		if (TextUtils.isEmpty(referrer)) {
			referrer = prefs.getString("INSTALL_REFERRER", null);
			Log.d("SC", "Restore referrer from preference:" + referrer);
		}
		if (!TextUtils.isEmpty(referrer)) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("refer", referrer);
			Log.d("SC", "Send referrer:" + referrer);
			postStats(context, "stat/refer", params, new ReferrerCallback(prefs, referrer));
		}
	}

	/**
	 * Starts a new StatPostThread for each call and returns at once, so the callback runs on that
	 * thread.
	 */
	public static void postStats(Context context, String eventName,
			Map params, ResultCallback callback) {
		new StatPostThread(context, eventName, params, callback).start();
	}
}
