/*
 * Click listener that holds the SettingsActivity and applies its spaceGrayColor field through the
 * static selectTheme. The field is read at click time, not at construction.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

/**
 * Passes a click to SettingsActivity.selectTheme with the space gray colour.
 */
final class SettingsSpaceGrayClickListener implements View.OnClickListener {
    SettingsSpaceGrayClickListener(SettingsActivity settingsactivity) {
        this.activity = settingsactivity;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity.selectTheme(activity, activity.spaceGrayColor);
    }

    final SettingsActivity activity;
}
