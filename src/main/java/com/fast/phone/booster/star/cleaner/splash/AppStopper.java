/*
 * Asks ActivityManager to end the background processes of one package by name; the call returns
 * nothing, so success cannot be checked here.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Closes one app for the boost screen (needs KILL_BACKGROUND_PROCESSES).
 */
public final class AppStopper {

	public static void forceStop(Context context, String packageName) {
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(packageName);
	}
}
