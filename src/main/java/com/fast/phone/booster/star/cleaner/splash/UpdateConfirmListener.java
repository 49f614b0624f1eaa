/*
 * Handles the confirm button of the update dialog: it records UPDATE_DIALOG_IS_UPDATED once,
 * installs the APK passed in by showUpdateDialog, then dismisses the dialog.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.io.File;

final class UpdateConfirmListener implements android.content.DialogInterface.OnClickListener {

	final DialogHelper owner;

	final SharedPreferences preferences;

	final File apkFile;
	UpdateConfirmListener(DialogHelper owner, SharedPreferences preferences, File apkFile) {
		this.owner = owner;
		this.preferences = preferences;
		this.apkFile = apkFile;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 如果弹窗提示更新，则直接跳到安装页面,不用再下载
		if (!preferences.getBoolean("UPDATE_DIALOG_IS_UPDATED", false)) {
			preferences.edit().putBoolean("UPDATE_DIALOG_IS_UPDATED", true).commit();
		}
		AppUtils.installApk(owner.activity, apkFile);
		dialog.dismiss();
	}
}
