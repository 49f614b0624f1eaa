// Stands in for the maker SDK's installed-apps reader: the package names of the installed apps that can be launched.
package com.fw.basemodules.k;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.HashSet;
import java.util.Set;

public final class StatsReporter {
	public static Set getInstalledPackages(Context context) {
		Set<String> packages = new HashSet<>();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
			packages.add(info.activityInfo.packageName);
		}
		return packages;
	}
}
