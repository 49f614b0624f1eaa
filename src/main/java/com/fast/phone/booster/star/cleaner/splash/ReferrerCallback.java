/*
 * Keeps the install referrer in preferences until a send succeeds: success removes the stored
 * copy, and failure saves it so that a later ReferrerSender.sendReferrer call with no referrer
 * retries it.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.content.SharedPreferences;

final class ReferrerCallback implements ResultCallback {

	final SharedPreferences prefs;

	final String referrer;
	ReferrerCallback(SharedPreferences prefs, String referrer) {
		this.prefs = prefs;
		this.referrer = referrer;
	}

	@Override
	public final void onSuccess() {
		prefs.edit().remove("INSTALL_REFERRER").apply();
	}

	@Override
	public final void onFailure() {
		prefs.edit().putString("INSTALL_REFERRER", referrer).apply();
	}

}
