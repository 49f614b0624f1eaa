/*
 * Handles the confirm button of the charge notice. When the activity's checked flag is set, it
 * turns the lock screen on and logs the choice. In every case it then posts a ChargeGuideEvent on
 * the default EventBus and closes the activity.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.event.ChargeGuideEvent;
import com.fast.phone.booster.star.cleaner.splash.EventTracker;
import com.fw.basemodules.util.SystemUtils;

import de.greenrobot.event.EventBus;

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
        if(activity.checked)
        {
            SystemUtils.setLockScreenEnabled(activity, true);
            EventTracker.getInstance(activity).sendEvent("lockscreen_guide", "notification", "open");
        }
        EventBus.getDefault().post(new ChargeGuideEvent());
        activity.finish();
    }
}
