/*
 * Dialog button handler that requests usage access only when it is not already granted, then
 * always dismisses the dialog.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.DialogInterface;

import com.fast.phone.booster.star.cleaner.splash.UsageAccessHelper;
import com.fast.phone.booster.star.cleaner.view.FloatingHintWindow;

final class AppLockGuideDialogListener implements  DialogInterface.OnClickListener {
    AppLockGuideDialogListener(AppLockUsageAccessGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // When access is already granted, the request and the overlay are skipped and the dialog
        // simply closes.
        if (!UsageAccessHelper.hasUsageAccess(activity)) {
            // Reuses the activity's shared guideOverlay, creating it here if neither listener has
            // made it yet.
            if (activity.guideOverlay == null) {
                activity.guideOverlay = new FloatingHintWindow(activity,
                        activity.getWindowManager());
            }
            UsageAccessHelper.requestUsageAccess(activity, activity.guideOverlay);
        }
        // Runs on both paths, granted or not.
        dialogInterface.dismiss();
    }

    final AppLockUsageAccessGuideActivity activity;
}
