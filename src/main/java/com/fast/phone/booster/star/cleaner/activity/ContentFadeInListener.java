package com.fast.phone.booster.star.cleaner.activity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Once the result header has faded in, slides the suggestion list in.
 */
final class ContentFadeInListener extends AnimatorListenerAdapter {

    final BoostFinishActivity activity;

    ContentFadeInListener(BoostFinishActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationStart(Animator animation) {
    }

    public final void onAnimationEnd(Animator animation) {
        activity.completeList.post(new SlideInRunnable(activity));
    }

    public final void onAnimationCancel(Animator animation) {
    }
}
