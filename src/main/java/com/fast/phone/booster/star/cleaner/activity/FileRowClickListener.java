package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

/**
 * A row tap toggles the selection like the checkbox does. The list and selectedFilesSize must
 * change together, or the shown total drifts.
 */
final class FileRowClickListener
    implements android.view.View.OnClickListener
{
    final LargeFileAdapter adapter;
    final LargeFileItem file;

    FileRowClickListener(LargeFileAdapter largefileadapter, LargeFileItem largefileitem)
    {
        adapter = largefileadapter;
        file = largefileitem;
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
