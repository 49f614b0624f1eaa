// Stand-in for the maker SDK's ad callback (loader package); both method sets the app implements, the unused ones as defaults.
package com.fw.basemodules.ad.loader;

import com.fw.basemodules.ad.model.AdData;

public interface AdCallback extends com.fw.basemodules.ad.manager.AdCallback {
	void onAdLoaded(AdResponse response);

	default void onAdFailed() {
		onAdError(null);
	}

	default void onAdError(AdData adData) {
	}

	default void onAdConfig(AdData adData) {
	}

	default void onAdCached(AdResponse response) {
	}

	default void onAdClosed() {
	}

	default void onAdShown(AdResponse response) {
	}
}
