/*
 * Deletes a chosen list of large files and then brings LargeFilesActivity's list, totals and views
 * back in step. onPreExecute shows the progress layout. doInBackground deletes and media-rescans
 * each file while summing their sizes. onPostExecute subtracts that sum from the total, removes
 * the files from the shown list, hides the progress layout and clears the selection.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;
import android.widget.Toast;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.AsyncLoadTask;
import com.fast.phone.booster.star.cleaner.splash.EventTracker;
import com.phone.star.clean.R;

import java.util.Iterator;
import java.util.List;

final class DeleteLargeFilesTask extends AsyncLoadTask
{
    final LargeFilesActivity activity;
    private List files;

    @Override
    protected final Object doInBackground()
    {
        return deleteFiles();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        long deletedSize = ((Long) result).longValue();
        // The sum covers only the files the loop reached before any exception, and the toast
        // reports the same amount.
        activity.largeFilesTotalSize = activity.largeFilesTotalSize - deletedSize;
        // removeAll matches by equals(), which LargeFileItem does not override, so these must be
        // the same item objects held in largeFileList.
        activity.largeFileList.removeAll(files);
        activity.adapter.notifyDataSetChanged();
        activity.initProgressLayout.setVisibility(View.GONE);
        Toast.makeText(activity, activity.getString(R.string.deleted_toast, new Object[] {
            AppUtils.formatSize(deletedSize)
        }), Toast.LENGTH_SHORT).show();
        // The selection is cleared and its size reset before the header and delete button are
        // refreshed, so both show nothing selected.
        activity.selectedFileList.clear();
        LargeFilesActivity.resetSelectedFilesSize(activity);
        LargeFilesActivity.updateHeader(activity);
        LargeFilesActivity.updateDeleteButton(activity);
    }

    public DeleteLargeFilesTask(LargeFilesActivity activity, List files)
    {
        this.activity = activity;
        this.files = files;
    }

    @Override
    protected final void onPreExecute()
    {
        activity.initProgressLayout.setVisibility(View.VISIBLE);
    }

    private Long deleteFiles()
    {
        long deletedSize = 0L;
        try {
            for(Iterator iterator = files.iterator(); iterator.hasNext();)
            {
                LargeFileItem file = (LargeFileItem)iterator.next();
                LargeFilesActivity.deleteFile(activity, file.path);
                LargeFilesActivity.scanMediaFile(file.path, activity);
                deletedSize = deletedSize + file.size;
                String path = file.path;
                // This is the extension sent with the tracking event. "/a/movie.mp4" gives "mp4",
                // while a path with no dot or ending in a dot, such as "/a/file.", keeps "null".
                String extension = "null";
                if(path != null)
                {
                    int index = path.length();
                    if(index > 0)
                    {
                        index = path.lastIndexOf('.');
                        if(index >= 0 && index < path.length() - 1)
                        {
                            extension = path.substring(index + 1);
                        }
                    }
                }
                if(activity != null)
                {
                    try
                    {
                        EventTracker.getInstance(activity).sendEvent("largefiles", "large_files_delete", extension);
                    }
                    catch(Exception e) { }
                }
            }

        }
        catch(Exception e)
        {
            // Any exception ends the loop, but files already handled stay counted in the returned
            // size.
            e.printStackTrace();
        }
        return Long.valueOf(deletedSize);
    }
}
