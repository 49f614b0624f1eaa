/*
 * Click listener that holds the SettingsActivity and applies its skyBlueColor field through the
 * static selectTheme. The field is read at click time, not at construction.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

/**
 * Passes a click to SettingsActivity.selectTheme with the sky blue colour.
 */
final class SettingsSkyBlueClickListener implements View.OnClickListener {
    SettingsSkyBlueClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity.selectTheme(activity, activity.skyBlueColor);
    }

    final SettingsActivity activity;
}
