/*
 * Reloads the apps-manager list. doInBackground reads every row of the backup provider and turns
 * it into a "package:version" key. onPostExecute puts those keys into activity.backedUpApps,
 * applies the current sort, queries the installed apps, and then either creates the adapter or
 * gives the existing one the new cursor.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.database.Cursor;
import android.view.View;

import com.fast.phone.booster.star.cleaner.model.BackupAppsProvider;
import com.fast.phone.booster.star.cleaner.splash.AsyncLoadTask;

import java.util.ArrayList;
import java.util.List;

final class AppsManagerLoadTask
  extends AsyncLoadTask
{
  final AppsManagerActivity activity;
  
  AppsManagerLoadTask(AppsManagerActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  @Override
  protected final Object doInBackground()
  {
    Cursor cursor = activity.getContentResolver().query(BackupAppsProvider.contentUri, null, "", null, "_id DESC");
    
    ArrayList backedUpKeys = new ArrayList();
    // A null cursor yields an empty list, so no row shows the backed-up badge.
    if (cursor != null)
    {
      cursor.moveToFirst();
      while (!cursor.isAfterLast())
      {
        // This key format must match the one AppsManagerAdapter checks against backedUpApps.
        backedUpKeys.add(cursor.getString(cursor.getColumnIndexOrThrow("PACKAGE_NAME")) + ":" + cursor.getString(cursor.getColumnIndexOrThrow("APP_VERSION")));
        
        cursor.moveToNext();
      }
      cursor.close();
    }
    return backedUpKeys;
  }
  
  @Override
  protected final void onPostExecute(Object result)
  {
    List backedUpKeys = (List)result;
    // The set is cleared before filling so entries for backups that are gone no longer show a
    // badge.
    activity.backedUpApps.clear();
    activity.backedUpApps.addAll(backedUpKeys);
    activity.setSortOrder(activity.sortType);
    Cursor cursor = activity.queryInstalledApps();
    if (activity.adapter == null) {
      activity.adapter = new AppsManagerAdapter(activity, activity, cursor);
    } else {
      // changeCursor swaps in the new cursor and closes the old one.
      activity.adapter.changeCursor(cursor);
    }
    // Only the first completed load swaps the startup progress view for the list and search box;
    // later reloads skip this step.
    if (activity.initProgressLayout.getVisibility() == View.VISIBLE)
    {
      activity.initProgressLayout.setVisibility(View.GONE);
      activity.appListView.setVisibility(View.VISIBLE);
      activity.searchBoxLayout.setVisibility(View.VISIBLE);
    }
    activity.adapter.notifyDataSetChanged();
  }
}
