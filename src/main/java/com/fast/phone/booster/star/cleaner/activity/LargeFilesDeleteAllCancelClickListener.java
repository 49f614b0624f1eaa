/*
 * Dismisses the activity's multi-file delete dialog on cancel, deleting nothing.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class LargeFilesDeleteAllCancelClickListener implements View.OnClickListener {
    final LargeFilesActivity activity;

    LargeFilesDeleteAllCancelClickListener(LargeFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The dialog field is read at click time, so it must already be set.
        this.activity.multiDeleteDialog.dismiss();
    }
}
