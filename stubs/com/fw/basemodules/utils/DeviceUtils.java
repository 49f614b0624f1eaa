// Stands in for the maker SDK's device helper: the installed version code and the device id.
package com.fw.basemodules.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public final class DeviceUtils {
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
