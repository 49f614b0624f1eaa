package com.fast.phone.booster.star.cleaner.activity;

import android.widget.Toast;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.AsyncLoadTask;
import com.fast.phone.booster.star.cleaner.splash.EventTracker;
import com.phone.star.clean.R;

import java.util.Iterator;
import java.util.List;

/**
 * Deletes the given files off the UI thread, then drops them from the activity's list and
 * subtracts their bytes from the total.
 */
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
    protected final void onPostExecute(Object obj)
    {
        obj = (Long)obj;
        LargeFilesActivity largefilesactivity = activity;
        // The result is the byte sum built in deleteFiles, e.g. a 900 MB total minus 300 MB
        // deleted leaves 600 MB.
        largefilesactivity.largeFilesTotalSize = largefilesactivity.largeFilesTotalSize - ((Long) (obj)).longValue();
        // LargeFileItem has no equals override, so only the same instances held in largeFileList
        // are removed.
        activity.largeFileList.removeAll(files);
        activity.adapter.notifyDataSetChanged();
        // 8 is View.GONE and 0 is View.VISIBLE; the toast length 0 is LENGTH_SHORT.
        activity.initProgressLayout.setVisibility(8);
        Toast.makeText(activity, activity.getString(R.string.deleted_toast, new Object[] {
            AppUtils.formatSize(((Long) (obj)).longValue())
        }), 0).show();
        activity.selectedFileList.clear();
        LargeFilesActivity.resetSelectedFilesSize(activity);
        LargeFilesActivity.updateHeader(activity);
        LargeFilesActivity.updateDeleteButton(activity);
    }

    public DeleteLargeFilesTask(LargeFilesActivity largefilesactivity, List list)
    {
        activity = largefilesactivity;
        files = list;
    }

    @Override
    protected final void onPreExecute()
    {
        activity.initProgressLayout.setVisibility(0);
    }

    private Long deleteFiles()
    {
        // Running byte total handed to onPostExecute.
        long i = 0L;
        try {
        	List list = files;
            for(Iterator iterator = list.iterator(); iterator.hasNext();)
            {
                Object obj = (LargeFileItem)iterator.next();
                LargeFilesActivity.deleteFile(activity, ((LargeFileItem) (obj)).path);
                LargeFilesActivity.scanMediaFile(((LargeFileItem) (obj)).path, activity);
                i = i + ((LargeFileItem) (obj)).size;
                LargeFilesActivity largefilesactivity = activity;
                String s = ((LargeFileItem) (obj)).path;
                // Tracking label is the text after the last '.', e.g. "/sdcard/a.mp4" gives "mp4";
                // "null" when the path is null, empty, dotless or ends with '.'.
                obj = "null";
                if(s != null)
                {
                    int j = s.length();
                    if(j > 0)
                    {
                        j = s.lastIndexOf('.');
                        if(j >= 0 && j < s.length() - 1)
                        {
                            obj = s.substring(j + 1);
                        }
                    }
                }
                if(largefilesactivity != null)
                {
                    try
                    {
                        EventTracker.getInstance(largefilesactivity).sendEvent("largefiles", "large_files_delete", ((String) (obj)));
                    }
                    catch(Exception exception) { }
                }
            }

        }
        catch(Exception exception1)
        {
            // Any other exception ends the loop early, and the bytes summed so far are still
            // returned.
            exception1.printStackTrace();
        }
        return Long.valueOf(i);
    }
}
