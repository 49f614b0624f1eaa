// Stands in for the maker's lock-screen "timely" module: it keeps the app context; the lock screen itself is LsService.
package com.fw.ls.timely.core;

import android.content.Context;

public final class TimelyManager {
	public static Context context;

	public static void init(Context appContext) {
		context = appContext.getApplicationContext();
	}
}
