/*
 * Chains the temperature drop animations of the CPU cooler screen. When a step ends, either one
 * more step runs or the cooler layout fades out.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class CpuCoolerAnimListener extends AnimatorListenerAdapter {
    final CpuCoolerActivity activity;
    /**
     * True for the first drop, which is followed by a second one; false for the final drop, which
     * fades the layout out.
     */
    final boolean moreToDrop;

    CpuCoolerAnimListener(CpuCoolerActivity activity, boolean moreToDrop) {
        this.activity = activity;
        this.moreToDrop = moreToDrop;
    }

    public final void onAnimationStart(Animator animation) {
    }

    public final void onAnimationEnd(Animator animation) {
        // With moreToDrop set, a second drop runs from currentTemp - 3 to currentTemp - tempStep.
        // For example, 45 with step 8 runs 42 to 37.
        if (this.moreToDrop) {
            CpuCoolerActivity.animateStep(this.activity, this.activity.currentTemp - 3, this.activity.currentTemp - this.activity.tempStep);
        } else {
            CpuCoolerActivity.fadeOutCoolerLayout(this.activity);
        }

    }

    public final void onAnimationCancel(Animator animation) {
    }
}
