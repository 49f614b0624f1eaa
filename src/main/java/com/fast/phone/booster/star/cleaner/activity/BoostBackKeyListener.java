/*
 * Key handler for the accessibility boost dialog. When Back arrives while the dialog shows, the
 * dialog is dismissed. In power-boost mode the activity then finishes; otherwise cleaning starts
 * and the decline is logged, the same as choosing "normal".
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.fast.phone.booster.star.cleaner.view.AccessibilityBoostView;

final class BoostBackKeyListener implements android.content.DialogInterface.OnKeyListener {

    final BoostActivity activity;

    BoostBackKeyListener(BoostActivity activity) {
        super();
        this.activity = activity;
    }

    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AccessibilityBoostView boost = this.activity.accessibilityDialogView;
            // A missing dialog counts as not showing, so Back then does nothing.
            boolean isShow = (boost.dialog != null ? boost.dialog.isShowing(): false);

            if (isShow) {
                this.activity.accessibilityDialogView.dismiss();
                // With power boost chosen the activity finishes, and nothing more runs.
                if (this.activity.powerBoost) {
                    BoostActivity.onBoostBackPressed(this.activity);
                    this.activity.finish();
                    return true;
                }
                this.activity.startCleaning();
                EventLogger.logEvent(this.activity, "phoneboost", "accessible_no");
            }
        }
        // Every key is reported as consumed, including Back while the dialog is hidden, so the
        // dialog's own key handling never runs.
        return true;
    }
}
