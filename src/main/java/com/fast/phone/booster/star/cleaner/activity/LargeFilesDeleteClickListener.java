/*
 * Closes the single-file dialog and wraps its one file in a list. That list goes to
 * showDeleteSelectedFilesDialog, so a single deletion goes through the same confirmation as a
 * multi-file deletion.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class LargeFilesDeleteClickListener implements View.OnClickListener {
    final LargeFilesActivity activity;
    final Context context;
    final LargeFileItem largeFile;

    LargeFilesDeleteClickListener(LargeFilesActivity activity, LargeFileItem largeFile, Context context) {
        this.activity = activity;
        this.largeFile = largeFile;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        this.activity.singleDeleteDialog.dismiss();
        List list = new ArrayList();
        list.add(this.largeFile);
        LargeFilesActivity.showDeleteSelectedFilesDialog(this.activity, this.context, list);
    }
}
