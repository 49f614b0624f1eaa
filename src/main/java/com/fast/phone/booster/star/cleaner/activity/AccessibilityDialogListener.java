/*
 * Handles the option picked in BoostActivity's boost-mode dialog. Choosing "normal" dismisses the
 * dialog, starts cleaning at once and logs that accessibility was declined. Choosing "power" opens
 * the system accessibility settings and schedules two callbacks on the hint panel, at 500 ms and
 * 4000 ms.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.os.Handler;

import com.fast.phone.booster.star.cleaner.splash.DelegateRunnable;
import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.fast.phone.booster.star.cleaner.splash.ViewCallRunnable;
import com.fast.phone.booster.star.cleaner.view.CleanerPanel;
import com.fast.phone.booster.star.cleaner.view.BoostModeCallback;

final class AccessibilityDialogListener implements BoostModeCallback {

    final BoostActivity activity;

    AccessibilityDialogListener(BoostActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onModeSelected(String option) {
        // Any option string other than "normal" or "power" does nothing.
        if (option.equals("normal")) {
            if (this.activity.accessibilityDialogView != null) {
                this.activity.accessibilityDialogView.dismiss();
            }
            this.activity.startCleaning();
            EventLogger.logEvent(this.activity, "phoneboost", "accessible_no");
        } else if (option.equals("power")) {
            CleanerPanel panel = this.activity.accessibilityHint;
            if (this.activity != null) {
                try {
                    Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                    // The settings screen is started for a result with request code 101. If the
                    // launch throws, the error is only printed and neither delayed panel callback
                    // is posted.
                    this.activity.startActivityForResult(intent, 101);
                    new Handler().postDelayed(new DelegateRunnable(panel), 500L);
                    new Handler().postDelayed(new ViewCallRunnable(panel), 4000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
