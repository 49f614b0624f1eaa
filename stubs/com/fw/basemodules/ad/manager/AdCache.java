// Stand-in for the maker SDK's ad cache (base of the cache/loader variants): callbacks per slot; no ad is ever filled, so a load reports failure and the store stays empty.
package com.fw.basemodules.ad.manager;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdCache {
	private static final AdCache INSTANCE = new AdCache();
	public final SparseArray<HashMap<String, AdResponse>> responses = new SparseArray<>();
	protected final SparseArray<List<AdCallback>> callbacks = new SparseArray<>();

	public static AdCache getInstance(Context context) {
		return INSTANCE;
	}

	public synchronized void addCallback(int slot, AdCallback callback) {
		List<AdCallback> list = callbacks.get(slot);
		if (list == null) {
			callbacks.put(slot, list = new ArrayList<>());
		}
		if (!list.contains(callback)) {
			list.add(callback);
		}
	}

	public synchronized void removeCallback(int slot, AdCallback callback) {
		List<AdCallback> list = callbacks.get(slot);
		if (list != null) {
			list.remove(callback);
		}
	}

	public void load(int slot) {
		List<AdCallback> list;
		synchronized (this) {
			list = callbacks.get(slot);
			list = list == null ? new ArrayList<AdCallback>() : new ArrayList<>(list);
		}
		for (AdCallback callback : list) {
			callback.onAdFailed();
		}
	}

	public synchronized void release(int slot) {
		callbacks.remove(slot);
		responses.remove(slot);
	}

	protected synchronized AdResponse stored(int slot) {
		HashMap<String, AdResponse> map = responses.get(slot);
		return map == null || map.isEmpty() ? null : map.values().iterator().next();
	}
}
