package com.fast.phone.booster.star.cleaner.activity;

import android.widget.CompoundButton;

import com.fw.basemodules.util.SettingsStore;

/**
 * Stores the new checked state in SettingsStore through the application context.
 */
final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    SettingsCheckedListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        SettingsStore.setEnabled(activity.getApplicationContext(), checked);
    }

    final SettingsActivity activity;
}
