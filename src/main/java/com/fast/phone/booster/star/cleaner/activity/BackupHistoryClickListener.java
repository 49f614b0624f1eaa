/*
 * Click handler that only dismisses the activity's delete dialog, without running any
 * backup-history action.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class BackupHistoryClickListener implements View.OnClickListener {
    BackupHistoryClickListener(AppsBackupHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.deleteDialog.dismiss();
    }

    final AppsBackupHistoryActivity activity;
}
