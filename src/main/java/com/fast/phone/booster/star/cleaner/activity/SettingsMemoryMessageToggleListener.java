/*
 * Switch listener that saves the memory message setting under MEMORY_MESSAGE_SETTING in
 * PrefsHelper; switching it off also records the current time under
 * MEMORY_FUNCTION_CLOSE_LASTTIME.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.widget.CompoundButton;

import com.fw.basemodules.utils.PrefsHelper;

final class SettingsMemoryMessageToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    SettingsMemoryMessageToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        PrefsHelper prefs = PrefsHelper.getInstance(activity);
        prefs.putBoolean("MEMORY_MESSAGE_SETTING", checked);
        // Only switching off stamps the time; switching on leaves the last close time as it was.
        if (!checked) {
            prefs.putLong("MEMORY_FUNCTION_CLOSE_LASTTIME", System.currentTimeMillis());
        }
    }

    final SettingsActivity activity;
}
