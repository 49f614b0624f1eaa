package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;
import android.widget.ImageView;

import com.phone.star.clean.R;

/**
 * Flips activity.checked and swaps the checkbox image to match. ConfirmClickListener reads this
 * flag to decide whether to enable charge lock.
 */
final class ChargeCheckClickListener
    implements android.view.View.OnClickListener
{
    final LockChargeNotifyActivity activity;

    ChargeCheckClickListener(LockChargeNotifyActivity lockchargenotifyactivity)
    {
        activity = lockchargenotifyactivity;
    }

    @Override
    public final void onClick(View view)
    {
        LockChargeNotifyActivity lockchargenotifyactivity = activity;
        boolean flag;
        if(!activity.checked)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        lockchargenotifyactivity.checked = flag;
        ImageView imageview = activity.checkbox;
        int i;
        if(activity.checked)
        {
            i = R.drawable.ic_charge_guide_checkbox_selected;
        } else
        {
            i = R.drawable.ic_charge_guide_checkbox_normal;
        }
        imageview.setImageResource(i);
    }
}
