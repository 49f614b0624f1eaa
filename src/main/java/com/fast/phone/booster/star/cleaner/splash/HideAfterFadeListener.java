/*
 * Second stage of dismissal: when the root container's fade to transparent ends, it is set to
 * GONE, so the invisible overlay stops taking layout space and touches.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.animation.Animator;
import android.view.View;

final class HideAfterFadeListener implements Animator.AnimatorListener {
    final FadeOutListener fadeListener;

    HideAfterFadeListener(FadeOutListener fadeOutListener) {
        this.fadeListener = fadeOutListener;
    }

    public final void onAnimationStart(Animator animator) {
    }

    public final void onAnimationEnd(Animator animator) {
        this.fadeListener.controller.rootContainer.setVisibility(View.GONE);
    }

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationRepeat(Animator animator) {
    }
}
