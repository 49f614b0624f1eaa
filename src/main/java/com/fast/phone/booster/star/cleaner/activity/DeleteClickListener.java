/*
 * Delete entry of a backup history ActionDialog. It hands the package, APK path and file name to
 * the activity's delete confirmation dialog, then dismisses the action dialog.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.view.ActionDialog;

final class DeleteClickListener implements View.OnClickListener {
    private final BackupHistoryAdapter adapter;
	private final String packageName;
	private final String apkPath;
	private final String fileName;
	private final ActionDialog dialog;

	public DeleteClickListener(BackupHistoryAdapter adapter, String packageName, String apkPath, String fileName, ActionDialog dialog) {
        this.adapter = adapter;
		this.packageName = packageName;
		this.apkPath = apkPath;
		this.fileName = fileName;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The activity is reached through the adapter's field, so this listener needs only the
		// adapter.
		AppsBackupHistoryActivity.showDeleteItemDialog(adapter.activity, packageName, apkPath, fileName);
		dialog.dismiss();
	}
}
