/*
 * Runs around the clean animation. At start it shows the scanning views; at the end it switches to
 * the completed look and finishes the clean after one second.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

final class ScanCompleteListener implements Animator.AnimatorListener {
    final CleanActivity activity;

    ScanCompleteListener(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationStart(Animator animator) {
        this.activity.scanningLayout.setVisibility(View.VISIBLE);
        this.activity.bottomProgressBar.setVisibility(View.VISIBLE);
    }

    public final void onAnimationCancel(Animator animator) {
    }

    /**
     * The order is: the scanning layout is made visible and loading hidden before hideScanning,
     * then the clean button gives way to the complete icon. The no-argument Handler posts the
     * finish to this callback thread's looper, one second later.
     */
    public final void onAnimationEnd(Animator animator) {
        this.activity.scanningLayout.setVisibility(View.VISIBLE);
        this.activity.loadingLayout.setVisibility(View.GONE);
        this.activity.hideScanning();
        this.activity.cleanButtonLayout.setVisibility(View.GONE);
        this.activity.completeIcon.setVisibility(View.VISIBLE);
        (new Handler()).postDelayed(new DelayedRefreshRunnable(this), 1000L);
    }

    public final void onAnimationRepeat(Animator animator) {
    }
}
