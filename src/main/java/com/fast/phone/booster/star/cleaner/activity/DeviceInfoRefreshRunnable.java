/*
 * Tells infoAdapter its data changed, so the device info list rebinds its rows when this runs.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class DeviceInfoRefreshRunnable implements Runnable {
    final DeviceInfoActivity activity;

    DeviceInfoRefreshRunnable(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.infoAdapter.notifyDataSetChanged();
    }
}
