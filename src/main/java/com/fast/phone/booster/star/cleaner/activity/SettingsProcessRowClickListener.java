package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

/**
 * Passes a click to SettingsActivity.handleRowClick with the process row as the target.
 */
final class SettingsProcessRowClickListener implements View.OnClickListener {
    SettingsProcessRowClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity.handleRowClick(activity, activity.processRow);
    }

    final SettingsActivity activity;
}
