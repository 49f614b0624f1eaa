// Stands in for the maker SDK's preferences writer (the file of utils.PrefsHelper).
package com.fw.basemodules.util;

import android.content.Context;

import com.fw.basemodules.utils.PrefsHelper;

public final class PrefsManager extends PrefsHelper {
	private PrefsManager(Context context) {
		super(context);
	}

	public static PrefsManager getInstance(Context context) {
		return new PrefsManager(context);
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	public void putLong(String key, long value) {
		prefs.edit().putLong(key, value).apply();
	}
}
