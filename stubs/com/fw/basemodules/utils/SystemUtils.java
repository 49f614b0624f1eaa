// Stands in for the maker SDK's charge-lock flag: the lock-screen flag of util.SystemUtils.
package com.fw.basemodules.utils;

import android.content.Context;

public final class SystemUtils {
	public static void setChargeLockEnabled(Context context, boolean enabled) {
		com.fw.basemodules.util.SystemUtils.setLockScreenEnabled(context, enabled);
	}

	public static boolean isChargeEnabled(Context context) {
		return com.fw.basemodules.util.SystemUtils.isLockScreenEnabled(context);
	}
}
