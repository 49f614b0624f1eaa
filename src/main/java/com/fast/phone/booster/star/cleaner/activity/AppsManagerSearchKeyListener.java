package com.fast.phone.booster.star.cleaner.activity;

import android.view.KeyEvent;
import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;

final class AppsManagerSearchKeyListener implements View.OnKeyListener {
    final AppsManagerActivity activity;

    AppsManagerSearchKeyListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean status;
        // Only the key-down of Enter is consumed. The matching key-up and every other key return
        // false, so the view's default key handling still runs for them.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            // When searchEdit is null the Enter press is still consumed (true), but no search runs
            // and the keyboard stays.
            if (activity.searchEdit != null) {
                String query = activity.searchEdit.getText().toString();
                AppsManagerActivity.searchApps(activity, query);
                AppUtils.hideKeyboard(activity);
            }
            status = true;
        } else {
            status = false;
        }
        return status;
    }
}
