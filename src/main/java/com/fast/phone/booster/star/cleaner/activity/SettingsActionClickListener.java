package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

/**
 * Passes the click to SettingsActivity.showThemeDialog.
 */
final class SettingsActionClickListener implements View.OnClickListener {
    SettingsActionClickListener(SettingsActivity settingsactivity) {
        this.activity = settingsactivity;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity.showThemeDialog(activity);
    }

    final SettingsActivity activity;
}
