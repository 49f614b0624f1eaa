// Stands in for the maker's lock-screen "timely" module: init takes the call; the lock screen itself is LsService.
package com.fw.ls.timely.core;

import android.content.Context;

public final class TimelyManager {
	public static void init(Context appContext) {
	}
}
