/*
 * Opens the activity's dialog for deleting the currently selected large files when the delete
 * button is clicked.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class LargeFilesDeleteButtonClickListener implements View.OnClickListener {
    final LargeFilesActivity activity;

    LargeFilesDeleteButtonClickListener(LargeFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The activity fills two parameters, and the selection list is read when the click
        // arrives, not at construction.
        LargeFilesActivity.showDeleteSelectedFilesDialog(this.activity, this.activity, this.activity.selectedFileList);
    }
}
