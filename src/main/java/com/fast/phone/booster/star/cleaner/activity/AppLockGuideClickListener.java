/*
 * Handles a click on the usage-access guide by asking UsageAccessHelper to request usage access,
 * passing the activity's FloatingHintWindow overlay.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.UsageAccessHelper;
import com.fast.phone.booster.star.cleaner.view.FloatingHintWindow;

final class AppLockGuideClickListener implements View.OnClickListener {
    AppLockGuideClickListener(AppLockUsageAccessGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The overlay is created once and stored on the activity, so this listener and the dialog
        // listener share one window.
        if (activity.guideOverlay == null) {
            activity.guideOverlay = new FloatingHintWindow(activity,
                    activity.getWindowManager());
        }
        UsageAccessHelper.requestUsageAccess(activity, activity.guideOverlay);
    }

    final AppLockUsageAccessGuideActivity activity;
}
