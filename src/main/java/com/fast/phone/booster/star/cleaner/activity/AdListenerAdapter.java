/*
 * Ad loader callback for AppsManagerActivity whose four callbacks all have empty bodies, so error,
 * load, close and show events are received and dropped.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.fw.basemodules.ad.loader.AdCallback;
import com.fw.basemodules.ad.loader.AdResponse;
import com.fw.basemodules.ad.model.AdData;

final class AdListenerAdapter implements AdCallback {
	final AppsManagerActivity activity;

	AdListenerAdapter(AppsManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdError(AdData adData) {

	}

	@Override
	public void onAdLoaded(AdResponse response) {

	}

	@Override
	public void onAdClosed() {

	}

	@Override
	public void onAdShown(AdResponse response) {
	}
}
