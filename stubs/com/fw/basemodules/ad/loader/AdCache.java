// Stand-in for the maker SDK's ad loader cache (loader package): one shared slot cache.
package com.fw.basemodules.ad.loader;

import android.content.Context;

public class AdCache extends com.fw.basemodules.ad.manager.AdCache {
	private static final AdCache INSTANCE = new AdCache();

	public static AdCache getInstance(Context context) {
		return INSTANCE;
	}

	public void addListener(int slot, AdCallback callback) {
		addCallback(slot, callback);
	}

	public void removeListener(int slot, AdCallback callback) {
		removeCallback(slot, callback);
	}

	public synchronized void setListener(int slot, AdCallback callback) {
		callbacks.remove(slot);
		addCallback(slot, callback);
	}

	public AdResponse getAd(int slot) {
		return (AdResponse) stored(slot);
	}
}
