// Stands in for the maker SDK's preferences reader (the file of utils.PrefsHelper).
package com.fw.basemodules.util;

import android.content.Context;

import com.fw.basemodules.utils.PrefsHelper;

public final class SharedPrefs extends PrefsHelper {
	private SharedPrefs(Context context) {
		super(context);
	}

	public static SharedPrefs getInstance(Context context) {
		return new SharedPrefs(context);
	}
}
