package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;

final class SettingsBoostToggleClickListener implements View.OnClickListener {
    SettingsBoostToggleClickListener(SettingsActivity settingsactivity) {
        this.activity = settingsactivity;
    }

    @Override
    public void onClick(View view) {
        // Flips the stored CPU temperature unit between 0 and 1 and notifies the activity. Any
        // value other than 0 becomes 0.
        if (AppUtils.getCpuTempUnit(activity) == 0) {
            AppUtils.setCpuTempUnit(activity, 1);
            activity.showQuitDialog();
        } else {
            AppUtils.setCpuTempUnit(activity, 0);
            activity.popFragmentOrFinish();
        }
    }

    final SettingsActivity activity;
}
