/*
 * Swaps the scan status line for the junk list and then starts the clean countdown.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.Animator;
import android.view.View;

final class ResultRevealListener implements Animator.AnimatorListener {
    final CleanActivity activity;

    ResultRevealListener(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationStart(Animator animator) {
        this.activity.scanStatusText.setVisibility(View.GONE);
    }

    public final void onAnimationCancel(Animator animator) {
    }

    /**
     * The countdown starts only after the list is visible, so the user sees what will be cleaned
     * while it counts.
     */
    public final void onAnimationEnd(Animator animator) {
        this.activity.listView.setVisibility(View.VISIBLE);
        CleanActivity.startTimeProgress(this.activity);
    }

    public final void onAnimationRepeat(Animator animator) {
    }
}
