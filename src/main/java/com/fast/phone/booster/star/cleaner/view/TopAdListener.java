/*
 * Feeds the top ad area of the lock overlay: the first usable config records an ad id, and each
 * loaded or cached response is stored on the overlay and shown at once. Failures are ignored, so
 * the top ad view keeps its state.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.text.TextUtils;

final class TopAdListener implements com.fw.basemodules.ad.loader.AdCallback {

	final LockPatternOverlay owner;

	TopAdListener(LockPatternOverlay owner) {
		this.owner = owner;
	}

	@Override
	public void onAdConfig(com.fw.basemodules.ad.model.AdData data) {
		// The id is taken only while topAdId is still empty, so the first item of the first bundle
		// wins and later configs leave it alone.
		if (TextUtils.isEmpty(this.owner.topAdId) && data != null) {
			if (data.bundles != null && data.bundles.size() > 0) {
				com.fw.basemodules.ad.model.AdAssetBundle bundle = (com.fw.basemodules.ad.model.AdAssetBundle) data.bundles
						.get(0);

				if (bundle != null) {
					if ((bundle.items != null) && (bundle.items.size() > 0)) {
						this.owner.topAdId = ((com.fw.basemodules.ad.model.AdAssetItem) bundle.items.get(0)).id;
					}
				}
			}
		}
	}

	@Override
	public void onAdLoaded(com.fw.basemodules.ad.loader.AdResponse ad) {
		if (ad != null) {
			this.owner.topAd = ad;
			this.owner.showTopAd();
		}
	}

	@Override
	public void onAdFailed() {
	}

	@Override
	public void onAdCached(com.fw.basemodules.ad.loader.AdResponse ad) {
		if (ad != null) {
			this.owner.topAd = ad;
			this.owner.showTopAd();
		}
	}
}
