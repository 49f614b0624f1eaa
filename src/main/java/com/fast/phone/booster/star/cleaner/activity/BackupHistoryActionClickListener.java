/*
 * Click handler for a backup-history dialog button: it carries a fixed action code plus a target
 * package and APK path, runs the matching activity helper, then dismisses activity.deleteDialog.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class BackupHistoryActionClickListener implements View.OnClickListener {
    /**
     * packageName and apkPath are read only by action 2, so callers of the other actions can pass
     * anything there.
     */
    BackupHistoryActionClickListener(AppsBackupHistoryActivity activity, int action, String packageName, String apkPath) {
        this.activity = activity;
        this.action = action;
        this.packageName = packageName;
        this.apkPath = apkPath;
    }

    @Override
    public void onClick(View view) {
        // Action 1 clears all history and 2 deletes one entry by package and APK path. 0 and
        // unknown values only close the dialog.
        switch (action) {
            case 0:
                break;

            case 1:
                AppsBackupHistoryActivity.runBackupHistoryTask(activity);
                break;

            case 2:
                AppsBackupHistoryActivity.deleteBackup(activity, packageName, apkPath);
                break;
        }
        // Runs after every branch, so the dialog closes even when the action does nothing.
        activity.deleteDialog.dismiss();
    }

    final String packageName;
    final String apkPath;
    final int action;
    final AppsBackupHistoryActivity activity;
}
