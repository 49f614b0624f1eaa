/*
 * Click listener that holds the SettingsActivity and applies its romanticPinkColor field through
 * the static selectTheme. The field is read at click time, not when the listener is built.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

/**
 * Passes a click to SettingsActivity.selectTheme with the romantic pink colour.
 */
final class SettingsRomanticPinkClickListener implements View.OnClickListener {
    SettingsRomanticPinkClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity.selectTheme(activity, activity.romanticPinkColor);
    }

    final SettingsActivity activity;
}
