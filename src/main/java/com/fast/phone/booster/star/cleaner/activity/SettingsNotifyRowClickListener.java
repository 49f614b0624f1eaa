package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

/**
 * Passes a click to SettingsActivity.handleRowClick with the notify row as the target.
 */
final class SettingsNotifyRowClickListener implements View.OnClickListener {
    SettingsNotifyRowClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity.handleRowClick(activity, activity.notifyRow);
    }

    final SettingsActivity activity;
}
