/*
 * Static helpers that fix what a backup is called and where it goes. ApkBackupTask joins the two
 * into its target path.
 */
package com.fast.phone.booster.star.cleaner.appsmanager;

import android.os.Environment;

import java.io.File;

/**
 * Names and place of the APK backups.
 */
public final class AppsManagerHelper {
	/**
	 * Characters a file name cannot hold become "_"; null gives "".
	 */
	public static String sanitizeFileName(String name) {
		// Example: "A:B" gives "A_B".
		return name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
	}

	/**
	 * The backup folder on external storage, created when missing.
	 */
	public static String getBackupDir() {
		File dir = new File(Environment.getExternalStorageDirectory(), "AppsBackup");
		// mkdirs does nothing when the folder already exists, so every call can repeat it.
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
