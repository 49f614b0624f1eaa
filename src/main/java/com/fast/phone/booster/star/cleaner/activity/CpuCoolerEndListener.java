/*
 * Listens for the last CPU cooler animation and calls CpuCoolerActivity.finishAfterCooling once it
 * ends.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class CpuCoolerEndListener extends AnimatorListenerAdapter {
    final CpuCoolerActivity activity;

    CpuCoolerEndListener(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationStart(Animator animation) {
    }

    /**
     * Only the end callback completes cooling. onAnimationCancel does nothing.
     */
    public final void onAnimationEnd(Animator animation) {
        CpuCoolerActivity.finishAfterCooling(this.activity);
    }

    public final void onAnimationCancel(Animator animation) {
    }
}
