package com.fast.phone.booster.star.cleaner.activity;

final class ClearPatternRunnable
    implements Runnable
{
    final LockPatternActivity activity;

    ClearPatternRunnable(LockPatternActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // After clearing the view, onPatternCleared() re-runs so the prompt and mode match the current action.
        activity.lockPatternView.clearPattern();
        activity.patternListener.onPatternCleared();
    }
}
