/*
 * Starts DeleteLargeFilesTask on the whole file list and closes the multi-delete dialog.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import java.util.List;

final class LargeFilesDeleteAllClickListener implements View.OnClickListener {
    final LargeFilesActivity activity;
    final List files;

    LargeFilesDeleteAllClickListener(LargeFilesActivity activity, List list) {
        this.activity = activity;
        this.files = list;
    }

    @Override
    public final void onClick(View v) {
        new DeleteLargeFilesTask(this.activity, this.files).execute(new Void[0]);
        this.activity.multiDeleteDialog.dismiss();
    }
}
