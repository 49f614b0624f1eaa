/*
 * Switch listener for the torch notification: switching on shows it with the torch's current state
 * from TorchManager, and switching off cancels notification id 1001. Either way the choice is
 * saved as notify_toggle in the CleanAndroid shared preferences.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.CompoundButton;

import com.fast.phone.booster.star.cleaner.receiver.TorchNotificationHelper;
import com.fast.phone.booster.star.cleaner.splash.TorchManager;

final class SettingsNotifyToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    SettingsNotifyToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        TorchManager torchManager = TorchManager.getInstance(activity);
        if (checked) {
            TorchNotificationHelper.showTorchNotification(activity,
                    torchManager.isTorchOn());
        } else {
            ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1001);
        }
        // commit() writes synchronously, so the value is stored by the time the handler returns.
        if (activity != null) {
            (activity.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE)).edit().putBoolean("notify_toggle", checked).commit();
        }
    }

    final SettingsActivity activity;
}
