/*
 * Backs up one installed APK by streaming it into the backup folder in the background and
 * reporting through the listener. onPreExecute signals the start, and doInBackground copies in 64
 * KiB chunks, adding each chunk's size to pending. onProgressUpdate drains pending to the
 * listener, and onPostExecute passes SUCCESS or FAILED together with the target file. Only a fully
 * copied file gets a row in the backup table; any failure or interrupt removes the file instead.
 */
package com.fast.phone.booster.star.cleaner.appsmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.fast.phone.booster.star.cleaner.model.AppsProvider;
import com.fast.phone.booster.star.cleaner.model.BackupAppsProvider;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.AsyncLoadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies one installed APK into the backup folder as "name_version.apk" and records it in the
 * backup table. cancel() stops the copy and leaves no file behind.
 */
public class ApkBackupTask extends AsyncLoadTask {
	/**
	 * Result codes given to onFileOperated. doInBackground returns one of them, boxed.
	 */
	public static final int SUCCESS = 0;
	public static final int FAILED = 1;

	final Context context;
	final String source;
	final String name;
	final String version;
	final ApkBackupListener listener;
	final File target;
	/**
	 * Bytes written but not yet reported. It is shared between the copy thread and
	 * onProgressUpdate, so both touch it only under this object's lock.
	 */
	long pending;

	public ApkBackupTask(Context context, String source, String name, String version, ApkBackupListener listener) {
		// The application context keeps the task from holding on to an activity while it runs.
		this.context = context.getApplicationContext();
		this.source = source;
		this.name = name;
		this.version = version;
		this.listener = listener;
		// Example: name "My/App" and version "2.1" give "My_App_2.1.apk". The same name and
		// version always map to the same file, which a later backup overwrites.
		this.target = new File(AppsManagerHelper.getBackupDir(), AppsManagerHelper.sanitizeFileName(name) + "_" + AppsManagerHelper.sanitizeFileName(version) + ".apk");
	}

	@Override
	protected void onPreExecute() {
		listener.onCopyStart();
	}

	@Override
	protected Object doInBackground() {
		byte[] buffer = new byte[64 * 1024];
		try {
			InputStream in = new FileInputStream(source);
			OutputStream out = new FileOutputStream(target);
			try {
				int n;
				while ((n = in.read(buffer)) > 0) {
					// Checked after each read, so a cancel stops the copy within one chunk. The
					// throw lands in the catch below, which deletes the partial file.
					if (Thread.currentThread().isInterrupted()) {
						throw new InterruptedException();
					}
					out.write(buffer, 0, n);
					synchronized (this) {
						pending += n;
					}
					// The call carries no value; onProgressUpdate reads the bytes from pending, so
					// an update that runs late still reports every byte.
					publishProgress();
				}
			} finally {
				in.close();
				out.close();
			}
			// The record is written only after both streams are closed, so the stored size and
			// date are those of the finished file.
			saveRecord();
			return SUCCESS;
		} catch (Exception e) {
			// A failed or cancelled copy leaves no partial backup. A failure inside saveRecord
			// also deletes the copied file.
			target.delete();
			return FAILED;
		}
	}

	@Override
	protected void onProgressUpdate() {
		long bytes;
		synchronized (this) {
			// Reading and clearing together means each byte is reported once. For example, three
			// 64 KiB chunks written before one update give onProgress(196608).
			bytes = pending;
			pending = 0;
		}
		// An update with nothing new since the last one is dropped.
		if (bytes > 0) {
			listener.onProgress(bytes);
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		// The cast holds because doInBackground returns only SUCCESS or FAILED.
		listener.onFileOperated((Integer) result, target);
	}

	// The backup row takes the package name from the app's row in the apps table.
	private void saveRecord() {
		// When no apps row matches the source path, PACKAGE_NAME is stored as null.
		String packageName = null;
		Cursor cursor = context.getContentResolver().query(AppsProvider.contentUri, new String[]{"PACKAGE_NAME"}, "APP_APK_PATH = ?", new String[]{source}, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				packageName = cursor.getString(0);
			}
			cursor.close();
		}
		ContentValues values = new ContentValues();
		values.put("APP_NAME", name);
		values.put("PACKAGE_NAME", packageName);
		values.put("APP_VERSION", version);
		values.put("APP_SIZE", AppUtils.formatSize(target.length()));
		values.put("APP_SIZE_VALUE", target.length());
		values.put("APP_APK_PATH", target.getAbsolutePath());
		values.put("APP_LAST_MODI", AppUtils.formatDate(target.lastModified()));
		values.put("APP_LAST_MODI_VALUE", target.lastModified());
		// A second backup of the same version replaces the first one's row.
		context.getContentResolver().delete(BackupAppsProvider.contentUri, "APP_APK_PATH = ?", new String[]{target.getAbsolutePath()});
		context.getContentResolver().insert(BackupAppsProvider.contentUri, values);
	}
}
