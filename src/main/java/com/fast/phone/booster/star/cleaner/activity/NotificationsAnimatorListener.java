/*
 * Animator listener for the notifications screen: only the end event acts, hiding the animation
 * layout, clearing the animations on the rotating image and particle view, and moving on to the
 * result page.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.Animator;
import android.view.View;

final class NotificationsAnimatorListener implements Animator.AnimatorListener {
    NotificationsAnimatorListener(NotificationsCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hide the overlay and stop both animations before showing the result page.
        activity.animationLayout.setVisibility(View.GONE);
        activity.rotateImage.clearAnimation();
        activity.particlesView.clearAnimation();
        NotificationsCleanActivity.showResultAndFinish(activity);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    final NotificationsCleanActivity activity;
}
