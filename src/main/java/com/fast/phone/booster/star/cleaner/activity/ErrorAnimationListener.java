/*
 * Listens to the error text's slide-in animation, which PatternVerifyTask starts on a failed
 * check, and reaches that text through the task's activity. HideErrorRunnable does the later
 * hiding.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.os.Handler;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * onAnimationStart makes the error text visible; onAnimationEnd schedules hiding it 1000 ms
 * later.
 */
final class ErrorAnimationListener
    extends AnimatorListenerAdapter
{
    final PatternVerifyTask task;

    ErrorAnimationListener(PatternVerifyTask task)
    {
        this.task = task;
    }

    @Override
    public final void onAnimationCancel(Animator animation)
    {
    }

    @Override
    public final void onAnimationStart(Animator animator)
    {
        task.activity.errorText.setVisibility(View.VISIBLE);
    }

    /**
     * The hide is posted on a Handler created here, which takes the looper of the thread running
     * this callback.
     */
    @Override
    public final void onAnimationEnd(Animator animator)
    {
        (new Handler()).postDelayed(new HideErrorRunnable(this), 1000L);
    }
}
