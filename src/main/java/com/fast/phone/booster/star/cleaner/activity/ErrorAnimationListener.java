package com.fast.phone.booster.star.cleaner.activity;

import android.os.Handler;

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

    ErrorAnimationListener(PatternVerifyTask patternverifytask)
    {
        task = patternverifytask;
    }

    @Override
    public final void onAnimationCancel(Animator animation)
    {
    }

    @Override
    public final void onAnimationStart(Animator animator)
    {
        task.activity.errorText.setVisibility(0);
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        (new Handler()).postDelayed(new HideErrorRunnable(this), 1000L);
    }
}
