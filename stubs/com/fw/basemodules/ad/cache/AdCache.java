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

	public AdResponse getResponse(int pageType) {
		return (AdResponse) stored(pageType);
	}
}
