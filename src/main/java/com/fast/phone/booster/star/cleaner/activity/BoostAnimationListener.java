package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.phone.star.clean.R;

/**
 * Scan animation listener. onAnimationStart shows the progress text while setting scanStarted,
 * and onAnimationEnd hides the scan views.
 */
final class BoostAnimationListener extends AnimatorListenerAdapter {

    final BoostActivity activity;

    BoostAnimationListener(BoostActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onAnimationStart(Animator animation) {
        this.activity.processInfoText.setVisibility(View.VISIBLE);
        this.activity.scanStarted = true;
    }

    public final void onAnimationEnd(Animator animation) {
        this.activity.scanLoadingIcon.setVisibility(View.GONE);
        this.activity.loadingLayout.setBackgroundResource(R.drawable.clean_white_stroke_circle);
        this.activity.processAppName.setVisibility(View.GONE);
        this.activity.processAppIcon.setVisibility(View.GONE);
        this.activity.scanningLayout.setVisibility(View.GONE);

        // Pending scan steps are dropped and scanStarted is cleared before onScanFinished, so
        // BoostScanStepRunnable posts no further steps.
        this.activity.handler.removeCallbacksAndMessages(null);
        this.activity.scanStarted = false;
        BoostActivity.onScanFinished(this.activity);
    }

    public final void onAnimationCancel(Animator animation) {

    }
}
