/*
 * Click listener with no state beyond the activity. Every click opens the theme dialog again
 * through the static showThemeDialog.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

/**
 * Passes the click to SettingsActivity.showThemeDialog.
 */
final class SettingsThemeClickListener implements View.OnClickListener {
    SettingsThemeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity.showThemeDialog(activity);
    }

    final SettingsActivity activity;
}
