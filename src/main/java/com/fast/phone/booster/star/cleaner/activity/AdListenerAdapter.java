package com.fast.phone.booster.star.cleaner.activity;

import com.fw.basemodules.ad.callback.AdCallback;
import com.fw.basemodules.ad.callback.AdResponse;
import com.fw.basemodules.ad.data.AdData;

/**
 * Ad callback in which every method does nothing: errors, loads, shows and closes are ignored.
 */
final class AdListenerAdapter implements AdCallback {
	final AppsManagerActivity activity;

	AdListenerAdapter(AppsManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdError(AdData adData) {

	}

	@Override
	public void onAdLoaded(AdResponse amazonBean) {

	}

	@Override
	public void onAdClosed() {

	}

	@Override
	public void onAdShown(AdResponse amazonBean) {
	}
}
