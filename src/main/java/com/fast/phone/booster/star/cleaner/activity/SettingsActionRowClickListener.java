package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

/**
 * Passes a click to SettingsActivity.handleRowClick with the action row as the target.
 */
final class SettingsActionRowClickListener implements View.OnClickListener {
    SettingsActionRowClickListener(SettingsActivity settingsactivity) {
        this.activity = settingsactivity;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity.handleRowClick(activity, activity.actionRow);
    }

    final SettingsActivity activity;
}
