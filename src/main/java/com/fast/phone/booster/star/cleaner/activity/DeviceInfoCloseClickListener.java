/*
 * Closes the device info screen on any click by finishing the activity.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class DeviceInfoCloseClickListener implements View.OnClickListener {
    final DeviceInfoActivity activity;

    DeviceInfoCloseClickListener(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
