/*
 * Install entry of a backup history ActionDialog. It wraps the stored APK path in a File, passes
 * it to AppUtils.installApk with the adapter's activity, then dismisses the dialog.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.view.ActionDialog;

import java.io.File;

final class InstallClickListener implements View.OnClickListener {
	private final BackupHistoryAdapter adapter;
	private final String apkPath;
	private final ActionDialog dialog;

	public InstallClickListener(BackupHistoryAdapter adapter, String apkPath, ActionDialog dialog) {
		this.adapter = adapter;
		this.apkPath = apkPath;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		final File file = new File(apkPath);
		AppUtils.installApk(adapter.activity, file);
		dialog.dismiss();
	}
}
