/*
 * Scans for large files and shows them in LargeFilesActivity. onPreExecute hides the header, list
 * and delete button, disables the button and starts the scan animation. doInBackground rebuilds
 * largeFileList and largeFilesTotalSize from a cursor. onPostExecute waits a random delay and then
 * hands off to ShowFileListRunnable.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.AsyncLoadTask;
import com.phone.star.clean.R;

import java.io.File;
import java.util.Random;

final class LoadLargeFilesTask extends AsyncLoadTask
{
    final LargeFilesActivity activity;

    LoadLargeFilesTask(LargeFilesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground()
    {
        return queryFiles();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // The delay runs from 1000 to 1999 ms, since nextInt(1000) yields 0 through 999, so the
        // scan screen stays up at least one second even when the query is quick.
        int delay = (new Random()).nextInt(1000) + 1000;
        (new Handler()).postDelayed(new ShowFileListRunnable(this), delay);
    }

    @Override
    protected final void onPreExecute()
    {
        activity.headerLayout.setVisibility(View.GONE);
        activity.deleteButtonImage.setVisibility(View.GONE);
        // setBackground exists from Jelly Bean on, and older devices take the resource-id form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            activity.deleteButton.setBackground(activity.getResources().getDrawable(R.drawable.large_file_delete_disable));
        } else
        {
            activity.deleteButton.setBackgroundResource(R.drawable.large_file_delete_disable);
        }
        // Removing the click listener keeps the delete button inert during the scan, until
        // updateDeleteButton runs after it.
        activity.deleteButton.setOnClickListener(null);
        activity.deleteButton.setVisibility(View.GONE);
        activity.listView.setVisibility(View.GONE);
        activity.scanLayout.setVisibility(View.VISIBLE);
        LargeFilesActivity.startScanAnimation(activity);
    }

    private Void queryFiles()
    {
        Cursor cursor;
        cursor = LargeFilesActivity.queryLargeFiles(activity);
        // The total and the list are reset before any rows are added, so a rescan does not stack
        // onto old results.
        LargeFilesActivity.resetLargeFilesTotalSize(activity);
        activity.largeFileList.clear();
        if(cursor != null)
        {
            try
            {
                if(cursor.moveToFirst())
                {
                    do
                    {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                        // Rows whose file is gone from disk are skipped and add nothing to the
                        // total. continue still reaches moveToNext in the do-while condition.
                        if(!(new File(path)).exists())
                        {
                            continue;
                        }
                        // The name falls back from the path's file name to _display_name and then
                        // to title, each used only when the one before is empty.
                        String name = LargeFilesActivity.getFileName(path);
                        if(TextUtils.isEmpty(name))
                        {
                            name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                            if(TextUtils.isEmpty(name))
                            {
                                name = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                            }
                        }
                        // date_modified is stored in seconds; an empty one reads as 0
                        activity.largeFileList.add(new LargeFileItem(activity, name, size, path, AppUtils.formatDate(dateModified * 1000L)));
                        activity.largeFilesTotalSize = activity.largeFilesTotalSize + size;
                    } while(cursor.moveToNext());
                }
            }
            catch(Exception e)
            {
                // An exception, such as a missing column from getColumnIndexOrThrow, closes the
                // cursor and ends the scan, keeping any rows added so far.
                if(cursor != null)
                {
                    cursor.close();
                }
                return null;
            }
            catch(Throwable throwable)
            {
                if(cursor != null)
                {
                    cursor.close();
                }
                throw throwable;
            }
        }
        if(cursor != null)
        {
            cursor.close();
        }
        return null;
    }
}
