package com.fast.phone.booster.star.cleaner.activity;

import android.animation.Animator;
import android.view.View;

/**
 * Ends the countdown: hides its layout, empties the bottom bar, then starts the clean. A
 * cancel does nothing extra.
 */
final class ProgressResetListener implements Animator.AnimatorListener {
    final CleanActivity activity;

    ProgressResetListener(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationStart(Animator animator) {
    }

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationEnd(Animator animator) {
        this.activity.timeProgressLayout.setVisibility(View.GONE);
        this.activity.bottomProgressBar.setProgress(0);
        this.activity.startCleanOnce();
    }

    public final void onAnimationRepeat(Animator animator) {
    }
}
