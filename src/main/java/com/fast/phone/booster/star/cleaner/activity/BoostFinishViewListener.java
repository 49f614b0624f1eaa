/*
 * Drives the reveal of the BoostFinishActivity result screen. When the animation starts it shows
 * the rocket and three stars. When it ends it starts the star rotation and the float and shows the
 * cleaned-size info.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class BoostFinishViewListener extends AnimatorListenerAdapter {

    final BoostFinishActivity activity;

    BoostFinishViewListener(BoostFinishActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onAnimationStart(Animator animation) {
        this.activity.rocket.setVisibility(View.VISIBLE);
        this.activity.star1.setVisibility(View.VISIBLE);
        this.activity.star2.setVisibility(View.VISIBLE);
        this.activity.star3.setVisibility(View.VISIBLE);

        // The rocket tail appears only when pageFrom is PAGE_HOME or PAGE_BOOST, compared ignoring
        // case. Any other source shows the rocket without a tail.
        if (this.activity.pageFrom.equalsIgnoreCase("PAGE_HOME")
                || this.activity.pageFrom.equalsIgnoreCase("PAGE_BOOST")) {
            this.activity.rocketTail.setVisibility(View.VISIBLE);
        }
    }

    public final void onAnimationEnd(Animator animation) {
        BoostFinishActivity.startStarRotation(activity);
        BoostFinishActivity.startFloatAnimation(activity);
        BoostFinishActivity.showCleanedSizeInfo(activity);
    }

    public final void onAnimationCancel(Animator animation) {

    }
}
