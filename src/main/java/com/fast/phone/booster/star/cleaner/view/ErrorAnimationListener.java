/*
 * Shows the lock overlay's error text when its animation starts. One second after the animation
 * ends, it posts HideErrorRunnable to hide the text again.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.os.Handler;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class ErrorAnimationListener extends AnimatorListenerAdapter {

    final LockPatternOverlay owner;

    ErrorAnimationListener(LockPatternOverlay patternOverlay) {
        this.owner = patternOverlay;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        owner.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // new Handler() binds to the calling thread's looper, so the hide runs on the thread that
        // delivered onAnimationEnd.
        new Handler().postDelayed(
                new HideErrorRunnable(this), 1000);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }
}
