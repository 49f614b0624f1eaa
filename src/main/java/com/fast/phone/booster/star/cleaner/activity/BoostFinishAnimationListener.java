/*
 * Listener for a BoostFinishActivity animation whose only work is to call the activity's static
 * startFloatAnimation. The float therefore runs alongside this animation, and the end and cancel
 * callbacks stay empty.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Starts the rocket's float when this animation begins, not when it ends.
 */
final class BoostFinishAnimationListener extends AnimatorListenerAdapter {

    final BoostFinishActivity activity;

    BoostFinishAnimationListener(BoostFinishActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onAnimationStart(Animator animation) {
        BoostFinishActivity.startFloatAnimation(this.activity);
    }

    public final void onAnimationEnd(Animator animation) {

    }

    public final void onAnimationCancel(Animator animation) {

    }
}
