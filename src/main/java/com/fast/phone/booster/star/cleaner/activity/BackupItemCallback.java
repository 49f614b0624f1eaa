/*
 * Listener for one step of a chained APK backup over a list of AppBean items. Each instance holds
 * its list position and, when the copy ends, starts the next position through
 * AppsManagerActivity.continueBackup.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.fast.phone.booster.star.cleaner.appsmanager.ApkBackupTask;
import com.fast.phone.booster.star.cleaner.appsmanager.ApkBackupListener;
import com.fast.phone.booster.star.cleaner.bean.AppBean;

import java.io.File;
import java.util.List;

final class BackupItemCallback implements ApkBackupListener {
	final AppsManagerActivity activity;
	final int index;
	final List list;
	final AppBean bean;

	BackupItemCallback(AppsManagerActivity activity, int index, List list, AppBean bean) {
		this.activity = activity;
		this.index = index;
		this.list = list;
		this.bean = bean;
	}

	@Override
	public void onCopyStart() {
		// A skip sets currentAppNumber to index + 1 and currentAppName to the item's name. It does not move
		// the chain forward.
		activity.currentAppNumber = index + 1;
		activity.currentAppName = ((AppBean)list.get(index)).name;
	}

	@Override
	public void onFileOperated(int code, File file) {
		if (code == ApkBackupTask.SUCCESS) {
			bean.apkPath = file.getAbsolutePath();
			activity.completedCount++;
		}
		// The chain moves on to index + 1 whether or not the copy succeeded, so a failed copy
		// skips that item.
		activity.backupTask = null;
		AppsManagerActivity.continueBackup(activity, list, index + 1);
	}

	@Override
	public void onProgress(long size) {
		activity.doneSize += size;
		activity.handler.sendMessage(activity.handler.obtainMessage(4));
	}
}
