/*
 * Toggles the activity's lockChecked flag on each tap and shows the matching checkbox icon. The
 * flag is read later by GuideStartClickListener to decide whether to enable the lock screen.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;
import android.widget.ImageView;

import com.phone.star.clean.R;

final class GuideOptionClickListener implements View.OnClickListener {
    final GuideActivity activity;
    final ImageView checkImage;

    GuideOptionClickListener(GuideActivity activity, ImageView imageView) {
        this.activity = activity;
        this.checkImage = imageView;
    }

    @Override
    public final void onClick(View v) {
        int icon;
        this.activity.lockChecked = !this.activity.lockChecked;
        if (this.activity.lockChecked) {
            icon = R.drawable.ic_guide_checkbox_selected;
        } else {
            icon = R.drawable.ic_guide_checkbox_normal;
        }
        this.checkImage.setImageResource(icon);
    }
}
