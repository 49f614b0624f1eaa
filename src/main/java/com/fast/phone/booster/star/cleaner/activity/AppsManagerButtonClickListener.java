/*
 * Click handler that only dismisses the activity's cancel dialog, leaving backup state, the sheet
 * and the list untouched; cancelDialog must already exist when it fires.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class AppsManagerButtonClickListener implements View.OnClickListener {
    final AppsManagerActivity activity;

    AppsManagerButtonClickListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cancelDialog.dismiss();
    }
}
