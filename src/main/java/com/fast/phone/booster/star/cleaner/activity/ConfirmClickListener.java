package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.event.ChargeGuideEvent;
import com.fast.phone.booster.star.cleaner.splash.EventTracker;
import com.fw.basemodules.utils.SystemUtils;

final class ConfirmClickListener
    implements android.view.View.OnClickListener
{
    final LockChargeNotifyActivity activity;

    ConfirmClickListener(LockChargeNotifyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Charge lock is enabled only when the box is ticked; ChargeGuideEvent is handed off and
        // the screen closes either way.
        if(activity.checked)
        {
            SystemUtils.setChargeLockEnabled(activity, true);
            EventTracker.getInstance(activity).sendEvent("lockscreen_guide", "notification", "open");
        }
        de.a.a.c_2.a().c(new ChargeGuideEvent());
        activity.finish();
    }
}
