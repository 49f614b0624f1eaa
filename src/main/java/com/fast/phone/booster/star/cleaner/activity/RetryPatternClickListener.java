/*
 * Sends a button click straight to the activity's retryPattern(), so the retry logic stays in
 * LockPatternActivity.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class RetryPatternClickListener
    implements android.view.View.OnClickListener
{
    final LockPatternActivity activity;

    RetryPatternClickListener(LockPatternActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.retryPattern();
    }
}
