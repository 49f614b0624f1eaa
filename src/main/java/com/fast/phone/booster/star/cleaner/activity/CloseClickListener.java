/*
 * Closes LockChargeNotifyActivity on click without posting an event or changing the lock-screen
 * setting, unlike the confirm button.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class CloseClickListener
    implements android.view.View.OnClickListener
{
    final LockChargeNotifyActivity activity;

    CloseClickListener(LockChargeNotifyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
