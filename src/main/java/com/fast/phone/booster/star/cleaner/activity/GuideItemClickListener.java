/*
 * Click listener NotificationsAdapter sets on the guide row; its onClick does nothing, so tapping
 * that row has no effect.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class GuideItemClickListener implements View.OnClickListener {
    GuideItemClickListener(NotificationsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }

    final NotificationsAdapter adapter;
}
