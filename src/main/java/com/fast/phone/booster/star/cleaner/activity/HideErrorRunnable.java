package com.fast.phone.booster.star.cleaner.activity;

final class HideErrorRunnable
    implements Runnable
{
    final ErrorAnimationListener listener;

    HideErrorRunnable(ErrorAnimationListener erroranimationlistener)
    {
        listener = erroranimationlistener;
    }

    @Override
    public final void run()
    {
        // Scheduled 1000 ms after ErrorAnimationListener.b runs.
        listener.task.activity.errorText.setVisibility(8);
    }
}
