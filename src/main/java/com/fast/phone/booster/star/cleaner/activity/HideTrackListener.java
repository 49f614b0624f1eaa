/*
 * Saves the app-lock hide-track switch to the default shared preferences under
 * "app_lock_hide_track" every time it changes.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

final class HideTrackListener implements CompoundButton.OnCheckedChangeListener
{
    final AppLockSettingsActivity activity;

    HideTrackListener(AppLockSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked)
    {
        if(activity != null)
        {
            // commit() writes synchronously on the calling thread, and its success flag is ignored
            // here.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("app_lock_hide_track", checked).commit();
        }
    }
}
