package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

/**
 * Passes a click to SettingsActivity.handleRowClick with the memory row as the target.
 */
final class SettingsMemoryRowClickListener implements View.OnClickListener {
    SettingsMemoryRowClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity.handleRowClick(activity, activity.memoryRow);
    }

    final SettingsActivity activity;
}
