package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class CancelClickListener
    implements android.view.View.OnClickListener
{
    final LockPatternActivity activity;

    CancelClickListener(LockPatternActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Cancel passes 0 to finishWithResult, while a verify that hits maxRetries passes 2.
        LockPatternActivity.finishWithResult(activity, 0);
    }
}
