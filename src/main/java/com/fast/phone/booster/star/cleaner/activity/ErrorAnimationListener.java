package com.fast.phone.booster.star.cleaner.activity;

import android.os.Handler;
import android.view.View;

/**
 * a(animator) makes the error text visible; b(animator) schedules hiding it 1000 ms later.
 */
final class ErrorAnimationListener
    implements com.e.a.b_2
{
    final PatternVerifyTask task;

    ErrorAnimationListener(PatternVerifyTask task)
    {
        this.task = task;
    }

    @Override
    public final void a()
    {
    }

    @Override
    public final void a(com.e.a.a_2 animator)
    {
        task.activity.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b(com.e.a.a_2 animator)
    {
        (new Handler()).postDelayed(new HideErrorRunnable(this), 1000L);
    }
}
