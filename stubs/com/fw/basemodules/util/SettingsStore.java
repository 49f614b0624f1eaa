// Stands in for the maker SDK's lock-screen setting: the lock-screen flag of util.SystemUtils.
package com.fw.basemodules.util;

import android.content.Context;

public final class SettingsStore {
	public static void setEnabled(Context context, boolean enabled) {
		SystemUtils.setLockScreenEnabled(context, enabled);
	}
}
