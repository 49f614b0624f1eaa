package com.fast.phone.booster.star.cleaner.appsmanager;

import java.io.File;

/**
 * Callbacks of one APK backup, all on the main thread.
 */
public interface ApkBackupListener {
	// The copy of the item begins.
	void onCopyStart();

	// bytes copied since the last call
	void onProgress(long bytes);

	// code is one of ApkBackupTask' results; file is the backup copy.
	void onFileOperated(int code, File file);
}
