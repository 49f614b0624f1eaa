/*
 * Click listener for the shortcut row. It keeps the whole activity only to reach its application
 * context, which AppUtils.addCleanShortcut gets again on every click, so repeated clicks call it
 * repeatedly.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;

/**
 * Adds the clean shortcut through the application context, not the activity.
 */
final class SettingsShortcutClickListener implements View.OnClickListener {
    SettingsShortcutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.addCleanShortcut(activity.getApplicationContext());
    }

    final SettingsActivity activity;
}
