/*
 * Click listener for the CPU temperature unit row. The stored unit is read on every click, so the
 * row always toggles from the last saved value and keeps no state of its own beyond the activity
 * reference.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;

final class SettingsTempUnitClickListener implements View.OnClickListener {
    SettingsTempUnitClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Flips the stored CPU temperature unit between 0 and 1 and notifies the activity. Any
        // value other than 0 becomes 0.
        if (AppUtils.getCpuTempUnit(activity) == 0) {
            AppUtils.setCpuTempUnit(activity, 1);
            // Unit 1 goes with the Fahrenheit display, and 0 with Celsius.
            activity.showFahrenheitSelected();
        } else {
            AppUtils.setCpuTempUnit(activity, 0);
            activity.showCelsiusSelected();
        }
    }

    final SettingsActivity activity;
}
