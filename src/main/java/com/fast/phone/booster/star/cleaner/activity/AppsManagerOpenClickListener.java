/*
 * Click handler bound to one package name and one action dialog. It launches that package through
 * AppsManagerUtils, closes the dialog and records an "appsmanager"/"open" event. All three values
 * are captured at construction, so each listener instance serves a single app entry and its
 * dialog.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerUtils;
import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.fast.phone.booster.star.cleaner.view.ActionDialog;

final class AppsManagerOpenClickListener implements View.OnClickListener {
    final AppsManagerActivity activity;
    final String packageName;
    final ActionDialog dialog;

    AppsManagerOpenClickListener(AppsManagerActivity activity, String packageName, ActionDialog dialog) {
        this.activity = activity;
        this.packageName = packageName;
        this.dialog = dialog;
    }

    /**
     * packageName is passed to openApp as given. The dialog closes and the open event is logged
     * afterwards.
     */
    @Override
    public final void onClick(View v) {
        AppsManagerUtils.openApp(activity, packageName);
        this.dialog.dismiss();
        // The event is logged no matter how openApp turned out, since nothing here checks its
        // outcome.
        EventLogger.logEvent(activity, "appsmanager", "open");
    }
}
