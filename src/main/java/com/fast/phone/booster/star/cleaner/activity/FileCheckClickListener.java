package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

/**
 * A tap on the checkbox or the row toggles the item in selectedFileList and keeps
 * selectedFilesSize in step: it adds the bytes on select and subtracts them on deselect.
 */
final class FileCheckClickListener
    implements android.view.View.OnClickListener
{
    final LargeFileAdapter adapter;
    final LargeFileItem file;

    FileCheckClickListener(LargeFileAdapter adapter, LargeFileItem file)
    {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view)
    {
        if(adapter.activity.selectedFileList.contains(file))
        {
            adapter.activity.selectedFileList.remove(file);
            adapter.activity.selectedFilesSize = adapter.activity.selectedFilesSize - file.size;
        } else
        {
            adapter.activity.selectedFileList.add(file);
            adapter.activity.selectedFilesSize = adapter.activity.selectedFilesSize + file.size;
        }
        LargeFilesActivity.updateDeleteButton(adapter.activity);
        adapter.notifyDataSetChanged();
    }
}
