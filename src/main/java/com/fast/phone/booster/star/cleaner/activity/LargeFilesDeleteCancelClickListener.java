/*
 * Closes the activity's single-file delete dialog on cancel, deleting nothing.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class LargeFilesDeleteCancelClickListener implements View.OnClickListener {
    final LargeFilesActivity activity;

    LargeFilesDeleteCancelClickListener(LargeFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The activity must set this dialog field before the click arrives.
        this.activity.singleDeleteDialog.dismiss();
    }
}
