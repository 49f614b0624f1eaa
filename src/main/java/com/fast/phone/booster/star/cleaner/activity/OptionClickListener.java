/*
 * Click handler for a backup history row's option area. It builds the same install and delete
 * ActionDialog as a row click, for the row's APK path, file name and package.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.view.ActionDialog;
import com.phone.star.clean.R;

final class OptionClickListener implements View.OnClickListener {
	private final BackupHistoryAdapter adapter;
	private final String apkPath;
	private final String fileName;
	private final String packageName;

	public OptionClickListener(BackupHistoryAdapter adapter, String apkPath, String fileName, String packageName) {
		this.adapter = adapter;
		this.apkPath = apkPath;
		this.fileName = fileName;
		this.packageName = packageName;
	}

	@Override
	public void onClick(View v) {
		final ActionDialog dialog = new ActionDialog(adapter.activity);
		// Each action receives the dialog itself so it can dismiss it once its work is handed off.
		dialog.addAction(R.drawable.ic_action_open, R.string.install, new InstallClickListener(adapter, apkPath, dialog));
		dialog.addAction(R.drawable.ic_action_delete_black, R.string.delete, new DeleteClickListener(adapter, packageName, apkPath, fileName, dialog));
		dialog.setOnDismissListener(null);
	}
}
