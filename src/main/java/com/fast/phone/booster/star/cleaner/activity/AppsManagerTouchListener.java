/*
 * Touch handler that hides the soft keyboard on every touch and returns false, so the touched view
 * still receives and handles the event normally.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.MotionEvent;
import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;

final class AppsManagerTouchListener implements View.OnTouchListener {
    final AppsManagerActivity activity;

    AppsManagerTouchListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        AppUtils.hideKeyboard(activity);
        return false;
    }
}
