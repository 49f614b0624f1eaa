/*
 * Toggles the charge-guide checkbox on LockChargeNotifyActivity. Each tap flips the activity's
 * shared checked flag and swaps the checkbox image to match.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.phone.star.clean.R;

final class ChargeCheckClickListener
    implements android.view.View.OnClickListener
{
    final LockChargeNotifyActivity activity;

    ChargeCheckClickListener(LockChargeNotifyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // ConfirmClickListener reads this flag, so it flips first and the image follows it.
        activity.checked = !activity.checked;
        int icon;
        if(activity.checked)
        {
            icon = R.drawable.ic_charge_guide_checkbox_selected;
        } else
        {
            icon = R.drawable.ic_charge_guide_checkbox_normal;
        }
        activity.checkbox.setImageResource(icon);
    }
}
