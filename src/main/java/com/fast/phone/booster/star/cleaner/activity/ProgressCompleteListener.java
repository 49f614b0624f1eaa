/*
 * Drives the final run of the bottom bar and shows the scan result once the bar reaches 10000.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.ValueAnimator;

final class ProgressCompleteListener implements ValueAnimator.AnimatorUpdateListener {
    final CleanActivity activity;

    ProgressCompleteListener(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        this.activity.pendingStep = (Integer) animator.getAnimatedValue();
        this.activity.bottomProgressBar.setProgress(this.activity.pendingStep);
        // Intermediate frames only move the bar; the result is shown only from a frame at or above
        // 10000.
        if (this.activity.pendingStep >= 10000) {
            CleanActivity.showScanResult(this.activity);
        }
    }
}
