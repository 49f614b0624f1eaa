package com.fast.phone.booster.star.cleaner.activity;

import com.fast.phone.booster.star.cleaner.splash.CoolerStatus;
import com.fast.phone.booster.star.cleaner.splash.TemperatureListener;

final class CpuCoolerCallback implements TemperatureListener {
    final CpuCoolerActivity activity;

    CpuCoolerCallback(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    /**
     * Any status change refreshes the temperature shown, from the reading the reader kept.
     */
    public final void onTemperatureChanged(CoolerStatus status) {
        this.activity.currentTemp = com.fast.phone.booster.star.cleaner.splash.CpuTempReader.temperature;
        this.activity.showTemperature();
    }
}
