/*
 * Shows the scan result when a progress animation ends, first dropping the pending timeout.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.Animator;

final class ProgressFinishListener implements Animator.AnimatorListener {
    final CleanActivity activity;

    ProgressFinishListener(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationStart(Animator animator) {
    }

    /**
     * With the platform Animator, cancel also leads to onAnimationEnd, so a cancelled run shows
     * the result too.
     */
    public final void onAnimationEnd(Animator animator) {
        this.activity.handler.removeCallbacks(this.activity.timeoutRunnable);
        CleanActivity.showScanResult(this.activity);
    }

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationRepeat(Animator animator) {
    }
}
