package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class BackupHistoryActionClickListener implements View.OnClickListener {
    BackupHistoryActionClickListener(AppsBackupHistoryActivity activity, int action, String packageName, String appName) {
        this.activity = activity;
        this.action = action;
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public void onClick(View view) {
        // Action 1 clears all history and 2 deletes one entry by package and app name. 0 and
        // unknown values only close the dialog.
        switch (action) {
            case 0:
                break;

            case 1:
                AppsBackupHistoryActivity.runBackupHistoryTask(activity);
                break;

            case 2:
                AppsBackupHistoryActivity.deleteBackup(activity, packageName, appName);
                break;
        }
        // The dialog is dismissed whatever the action was.
        activity.deleteDialog.dismiss();
    }

    final String packageName;
    final String appName;
    final int action;
    final AppsBackupHistoryActivity activity;
}
