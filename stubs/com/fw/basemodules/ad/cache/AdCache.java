// Stand-in for the maker SDK's ad cache (cache package): loads report failure to the slot's callbacks, lookups find the empty store.
package com.fw.basemodules.ad.cache;

import android.content.Context;

import com.fw.basemodules.ad.model.AdData;

public class AdCache extends com.fw.basemodules.ad.manager.AdCache {
	private static final AdCache INSTANCE = new AdCache();

	public static AdCache getInstance(Context context) {
		return INSTANCE;
	}

	public void load(AdData adData) {
		load(adData.placementId);
	}

	public void request(int requestType) {
		load(requestType);
	}

	public AdResponse getResponse(int pageType) {
		return (AdResponse) stored(pageType);
	}

	public AdResponse getCachedAd(int placementId) {
		return getResponse(placementId);
	}

	public AdResponse fetchAd(int slot) {
		return getResponse(slot);
	}
}
