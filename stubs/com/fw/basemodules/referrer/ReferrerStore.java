// Stands in for the maker SDK's install-referrer store (tracking): the referrer that com.a.q received, kept locally.
package com.fw.basemodules.referrer;

import android.content.Context;

import com.fw.basemodules.utils.PrefsHelper;

public final class ReferrerStore {
	public static final String KEY = "INSTALL_REFERRER";

	public static String getReferrer(Context context) {
		return PrefsHelper.getInstance(context).prefs.getString(KEY, null);
	}
}
