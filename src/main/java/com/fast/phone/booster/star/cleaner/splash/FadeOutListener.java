/*
 * Runs when the egg animation ends. It starts a 500 ms fade of the root container from opaque to
 * transparent, with HideAfterFadeListener attached to remove the container from layout when the
 * fade finishes.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.animation.Animator;
import android.animation.ObjectAnimator;

final class FadeOutListener implements Animator.AnimatorListener {
    final SplashAdController controller;

    FadeOutListener(SplashAdController splashAdController) {
        this.controller = splashAdController;
    }

    public final void onAnimationStart(Animator animator) {
    }

    public final void onAnimationEnd(Animator animator) {
        ObjectAnimator fade = ObjectAnimator.ofFloat(this.controller.rootContainer, "alpha", new float[]{1.0f, 0.0f});
        fade.setDuration(500);
        fade.addListener(new HideAfterFadeListener(this));
        fade.start();
        // adShowing is cleared and the optional dismiss listener is called right away, before the
        // fade finishes; a null listener is skipped.
        this.controller.adShowing = false;
        if (this.controller.dismissListener != null) {
            this.controller.dismissListener.onDismiss();
        }
    }

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationRepeat(Animator animator) {
    }
}
