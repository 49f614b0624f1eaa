/*
 * Switch listener that saves the process message setting under PROCESS_MESSAGE_SETTING in
 * PrefsHelper; switching it off also records the current time under
 * PROCESS_FUNCTION_CLOSE_LASTTIME.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.widget.CompoundButton;

import com.fw.basemodules.utils.PrefsHelper;

final class SettingsProcessMessageToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    SettingsProcessMessageToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        PrefsHelper prefs = PrefsHelper.getInstance(activity);
        prefs.putBoolean("PROCESS_MESSAGE_SETTING", checked);
        // Only switching off stamps the time; switching on leaves the last close time as it was.
        if (!checked) {
            prefs.putLong("PROCESS_FUNCTION_CLOSE_LASTTIME", System.currentTimeMillis());
        }
    }

    final SettingsActivity activity;
}
