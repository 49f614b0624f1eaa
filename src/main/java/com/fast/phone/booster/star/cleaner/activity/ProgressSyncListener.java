/*
 * Copies each animated bar value into pendingStep as well as the bar itself.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.ValueAnimator;

final class ProgressSyncListener implements ValueAnimator.AnimatorUpdateListener {
    final CleanActivity activity;

    ProgressSyncListener(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        // Later animations in CleanHandler start from pendingStep, so it must track the bar every
        // frame.
        this.activity.pendingStep = (Integer) animator.getAnimatedValue();
        this.activity.bottomProgressBar.setProgress(this.activity.pendingStep);
    }
}
