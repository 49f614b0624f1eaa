package com.fast.phone.booster.star.cleaner.activity;

import android.os.Handler;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * When an app's animation ends, moves to the next app at once. If powerBoost is set, it
 * waits animationDuration milliseconds first.
 */
final class BoostRepeatAnimationListener extends AnimatorListenerAdapter {

    final BoostActivity activity;

    BoostRepeatAnimationListener(BoostActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onAnimationStart(Animator animation) {

    }

    public final void onAnimationEnd(Animator animation) {
        if (!this.activity.powerBoost) {
            this.activity.animateNextApp();
        } else {
            BoostDelayedRunnable runnable = new BoostDelayedRunnable(this);
            new Handler().postDelayed(runnable, this.activity.animationDuration);
        }
    }

    public final void onAnimationCancel(Animator animation) {
    }

}
