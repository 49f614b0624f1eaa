package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class CloseClickListener
    implements android.view.View.OnClickListener
{
    final LockChargeNotifyActivity activity;

    CloseClickListener(LockChargeNotifyActivity lockchargenotifyactivity)
    {
        activity = lockchargenotifyactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Closes the screen without touching the charge lock setting.
        activity.finish();
    }
}
