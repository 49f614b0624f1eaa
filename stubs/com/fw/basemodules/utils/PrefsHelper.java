// Stands in for the maker SDK's preferences helper: reads and writes the SDK's preferences file.
package com.fw.basemodules.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
	public final SharedPreferences prefs;

	protected PrefsHelper(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("basemodules", Context.MODE_PRIVATE);
	}

	public static PrefsHelper getInstance(Context context) {
		return new PrefsHelper(context);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	public void putLong(String key, long value) {
		prefs.edit().putLong(key, value).apply();
	}
}
