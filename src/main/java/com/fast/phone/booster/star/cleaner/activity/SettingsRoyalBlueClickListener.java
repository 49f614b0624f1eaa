/*
 * Click listener that holds the SettingsActivity and applies its royalBlueColor field through the
 * static selectTheme. The field is read at click time, not at construction.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

/**
 * Passes a click to SettingsActivity.selectTheme with the royal blue colour.
 */
final class SettingsRoyalBlueClickListener implements View.OnClickListener {
    SettingsRoyalBlueClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity.selectTheme(activity, activity.royalBlueColor);
    }

    final SettingsActivity activity;
}
