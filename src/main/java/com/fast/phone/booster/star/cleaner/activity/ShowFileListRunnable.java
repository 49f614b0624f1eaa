/*
 * Runs after the scan delay and replaces LoadLargeFilesTask's scan screen with the results. It
 * stops the scan animation, binds the adapter to the list, clears the selection, and shows the
 * header, list and delete button.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.phone.star.clean.R;

final class ShowFileListRunnable
    implements Runnable
{
    final LoadLargeFilesTask task;

    ShowFileListRunnable(LoadLargeFilesTask task)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {
        task.activity.animator.cancel();
        // The adapter is built once and kept on the activity, so a rescan only refreshes it.
        if(task.activity.adapter == null)
        {
            task.activity.adapter = new LargeFileAdapter(task.activity, task.activity);
        }
        task.activity.adapter.notifyDataSetChanged();
        task.activity.listView.setAdapter(task.activity.adapter);
        // The list is reused on later scans, so its one footer is added only once.
        if(task.activity.listView.getFooterViewsCount() == 0)
        {
            task.activity.listView.addFooterView(LayoutInflater.from(task.activity).inflate(R.layout.large_file_list_footer, null, false));
        }
        task.activity.listView.setEmptyView(task.activity.emptyLayout);
        // Any selection from before the rescan is dropped and its size reset before the header and
        // delete button are refreshed.
        task.activity.selectedFileList.clear();
        LargeFilesActivity.resetSelectedFilesSize(task.activity);
        LargeFilesActivity.updateHeader(task.activity);
        LargeFilesActivity.updateDeleteButton(task.activity);
        task.activity.scanLayout.setVisibility(View.GONE);
        task.activity.headerLayout.setVisibility(View.VISIBLE);
        task.activity.listView.setVisibility(View.VISIBLE);
        task.activity.deleteButton.setVisibility(View.VISIBLE);
    }
}
