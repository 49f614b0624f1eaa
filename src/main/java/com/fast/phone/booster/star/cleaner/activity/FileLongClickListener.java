/*
 * Opens the delete dialog for one file on a long press of its list row, passing the adapter's
 * LargeFilesActivity as both arguments.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class FileLongClickListener
    implements android.view.View.OnLongClickListener
{
    final LargeFileAdapter adapter;
    final LargeFileItem file;

    FileLongClickListener(LargeFileAdapter adapter, LargeFileItem file)
    {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        LargeFilesActivity.showDeleteFileDialog(adapter.activity, adapter.activity, file);
        // Returning true consumes the long press, so the row's click listener does not also toggle
        // selection.
        return true;
    }
}
