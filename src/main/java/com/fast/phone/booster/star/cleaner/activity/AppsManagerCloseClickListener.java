package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class AppsManagerCloseClickListener implements View.OnClickListener {
    final AppsManagerActivity activity;

    AppsManagerCloseClickListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs whatever the backup mode, and reloads the apps after bottomSheet.dismissSheet(null).
     */
    @Override
    public final void onClick(View v) {
        activity.bottomSheet.dismissSheet(null);
        activity.loadApps(false);
    }
}
