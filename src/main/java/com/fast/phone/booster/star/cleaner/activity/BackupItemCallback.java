package com.fast.phone.booster.star.cleaner.activity;

import com.fast.phone.booster.star.cleaner.appsmanager.FileOperationCodes;
import com.fast.phone.booster.star.cleaner.appsmanager.FileOperationListener;
import com.fast.phone.booster.star.cleaner.bean.AppBean;

import java.io.File;
import java.util.List;

/**
 * Per-item callback in a chained backup. Each finished item calls backupNext with index + 1.
 */
final class BackupItemCallback implements FileOperationListener {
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
	public void onSkip() {
		// A skip sets failedCount to index + 1 and keyword to the item's name. It does not move
		// the chain forward.
		activity.failedCount = index + 1;
		activity.keyword = ((AppBean)list.get(index)).name;
	}

	@Override
	public void onFileOperated(int code, File file) {
		// Only success records the APK path and counts as completed. Every result moves on to the
		// next item.
		if (code == FileOperationCodes.SUCCESS) {
			bean.apkPath = file.getAbsolutePath();
			activity.completedCount++;
		}
		activity.sizeTask = null;
		AppsManagerActivity.continueBackup(activity, list, index + 1);
	}

	@Override
	public void onProgress(long size) {
		activity.doneSize += size;
		activity.handler.sendMessage(activity.handler.obtainMessage(4));
	}
}
