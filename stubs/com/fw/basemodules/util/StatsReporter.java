// Stands in for the maker SDK's app-info helper: app label and client (version) info for feedback mails.
package com.fw.basemodules.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class StatsReporter {
	public static String getAppLabel(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	public static String getClientInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
