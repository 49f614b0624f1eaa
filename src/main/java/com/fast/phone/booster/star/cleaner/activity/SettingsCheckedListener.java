package com.fast.phone.booster.star.cleaner.activity;

import android.widget.CompoundButton;

import com.fw.basemodules.util.SystemUtils;

/**
 * Stores the new checked state as the lock-screen flag (SystemUtils) through the application context.
 */
final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    SettingsCheckedListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        SystemUtils.setLockScreenEnabled(activity.getApplicationContext(), checked);
    }

    final SettingsActivity activity;
}
