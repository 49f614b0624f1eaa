/*
 * When the boost animation ends, it clears any view animation left on stackCircleIcon and then
 * calls BoostActivity.finishBoosting. The start and cancel callbacks are empty.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class BoostAnimationEndListener extends AnimatorListenerAdapter {

    final BoostActivity activity;

    BoostAnimationEndListener(BoostActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onAnimationStart(Animator animation) {
    }

    public final void onAnimationEnd(Animator animation) {
        this.activity.stackCircleIcon.clearAnimation();

        this.activity.finishBoosting();
    }

    public final void onAnimationCancel(Animator animation) {
    }

}
