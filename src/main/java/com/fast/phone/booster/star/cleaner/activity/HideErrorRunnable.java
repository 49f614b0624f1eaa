/*
 * Hides the pattern error text, reaching it through the listener, its PatternVerifyTask and that
 * task's activity.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class HideErrorRunnable
    implements Runnable
{
    final ErrorAnimationListener listener;

    HideErrorRunnable(ErrorAnimationListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        listener.task.activity.errorText.setVisibility(View.GONE);
    }
}
