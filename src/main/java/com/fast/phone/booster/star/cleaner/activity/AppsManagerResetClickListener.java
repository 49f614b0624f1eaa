package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class AppsManagerResetClickListener implements View.OnClickListener {
    final AppsManagerActivity activity;

    AppsManagerResetClickListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    /**
     * backupTask may be null. Leaves backup mode and reloads the apps before closing the dialog.
     */
    @Override
    public final void onClick(View v) {
        if (activity.backupTask != null) {
            activity.backupTask.cancel();
        }
        activity.handler.sendMessage(activity.handler.obtainMessage(5));
        activity.bottomSheet.dismissSheet(null);
        activity.inBackupMode = false;
        activity.loadApps(false);
        activity.cancelDialog.dismiss();
    }
}
