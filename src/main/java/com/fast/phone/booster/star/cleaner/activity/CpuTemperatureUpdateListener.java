/*
 * Shows each animated temperature frame as text: the int is converted by toDisplayTemperature and
 * then tempUnit is appended.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.nineoldandroids.animation.ValueAnimator;

final class CpuTemperatureUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CpuCoolerActivity activity;

    CpuTemperatureUpdateListener(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        int temperature = (Integer) animation.getAnimatedValue();
        this.activity.temperatureText.setText(CpuCoolerActivity.toDisplayTemperature(this.activity, temperature) + this.activity.tempUnit);
    }
}
