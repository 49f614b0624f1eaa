// Stands in for the maker SDK's lock-screen (smart/charge lock) feature flag.
package com.fw.basemodules.util;

import android.content.Context;
import android.content.Intent;

import com.fw.basemodules.service.LsService;
import com.fw.basemodules.utils.PrefsHelper;

public final class SystemUtils {
	private static final String LOCK_SCREEN = "LOCK_SCREEN_ENABLED";

	public static boolean isLockScreenEnabled(Context context) {
		return PrefsHelper.getInstance(context).getBoolean(LOCK_SCREEN, false);
	}

	public static void setLockScreenEnabled(Context context, boolean enabled) {
		PrefsHelper.getInstance(context).prefs.edit().putBoolean(LOCK_SCREEN, enabled).apply();
		Intent service = new Intent(context, LsService.class);
		if (enabled) {
			context.startService(service);
		} else {
			context.stopService(service);
		}
	}
}
