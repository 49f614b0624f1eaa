package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.view.View;

final class AppsManagerBackupClickListener implements View.OnClickListener {
    final AppsManagerActivity activity;

    AppsManagerBackupClickListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    /**
     * In backup mode this asks to cancel. Otherwise it opens the backup history, then calls
     * bottomSheet.dismissSheet(null).
     */
    @Override
    public final void onClick(View v) {
        if (activity.inBackupMode) {
            activity.showCancelDialog();
        } else {
            Intent intent = new Intent(activity, AppsBackupHistoryActivity.class);
            activity.startActivity(intent);
            activity.bottomSheet.dismissSheet(null);
        }
    }
}
