package com.fast.phone.booster.star.cleaner.activity;

import android.animation.ValueAnimator;

final class ProgressBarListener implements ValueAnimator.AnimatorUpdateListener {
    final CleanActivity activity;

    ProgressBarListener(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        // Keeps pendingStep equal to the bar so the handler's next animation starts from it.
        this.activity.pendingStep = (Integer) animator.getAnimatedValue();
        this.activity.bottomProgressBar.setProgress(this.activity.pendingStep);
    }
}
