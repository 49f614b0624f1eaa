/*
 * Toggles the activity's termsChecked flag on tap. It swaps the checkbox icon and gives the start
 * button its normal background when checked, or a flat disabled color when unchecked.
 * GuideStartClickListener reads the same flag to decide whether to proceed.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;
import android.widget.ImageView;

import com.phone.star.clean.R;

final class GuideCheckClickListener implements View.OnClickListener {
    final GuideActivity activity;
    final ImageView checkImage;
    final View startButton;

    GuideCheckClickListener(GuideActivity activity, ImageView imageView, View view) {
        this.activity = activity;
        this.checkImage = imageView;
        this.startButton = view;
    }

    @Override
    public final void onClick(View v) {
        int icon;
        this.activity.termsChecked = !this.activity.termsChecked;
        if (this.activity.termsChecked) {
            icon = R.drawable.ic_guide_checkbox_selected;
        } else {
            icon = R.drawable.ic_guide_checkbox_normal;
        }
        this.checkImage.setImageResource(icon);
        if (this.activity.termsChecked) {
            this.startButton.setBackgroundResource(R.drawable.guide_start_btn_bg);
        } else {
            this.startButton.setBackgroundColor(this.activity.getResources().getColor(R.color.guide_start_btn_color_disabled));
        }
    }
}
