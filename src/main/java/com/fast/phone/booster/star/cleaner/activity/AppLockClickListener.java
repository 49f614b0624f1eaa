/*
 * Forwards every click to AppLockSettingsActivity.showDelayRelockDialog, passing the activity and
 * TextView captured at construction. The clicked view itself is ignored.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;
import android.widget.TextView;

final class AppLockClickListener implements View.OnClickListener {
    final AppLockSettingsActivity activity;
    final TextView titleView;

    AppLockClickListener(AppLockSettingsActivity activity, TextView titleView) {
        this.activity = activity;
        this.titleView = titleView;
    }

    public final void onClick(View view) {
        AppLockSettingsActivity.showDelayRelockDialog(this.activity, this.titleView);
    }
}
