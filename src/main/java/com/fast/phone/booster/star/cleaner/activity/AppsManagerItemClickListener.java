package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerUtils;
import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.fast.phone.booster.star.cleaner.view.ActionDialog;

final class AppsManagerItemClickListener implements View.OnClickListener {
    final AppsManagerActivity activity;
    final String label;
    final ActionDialog dialog;

    AppsManagerItemClickListener(AppsManagerActivity activity, String label, ActionDialog dialog) {
        this.activity = activity;
        this.label = label;
        this.dialog = dialog;
    }

    /**
     * label is passed to openApp as given. The dialog closes and the open event is logged
     * afterwards.
     */
    @Override
    public final void onClick(View v) {
        AppsManagerUtils.openApp(activity, label);
        this.dialog.dismiss();
        EventLogger.logEvent(activity, "appsmanager", "open");
    }
}
