/*
 * Loads the app list for AppsStatusManagerActivity off the main thread and then shows it.
 * onPreExecute hides the list and controls behind a progress view and drops any old header.
 * doInBackground queries the apps, adds recommended ones to lockedPackages and records each app's
 * lock flag in checkedStates. onPostExecute retries empty results, rebuilds the header, binds the
 * cursor to the adapter and picks the visible controls by mode. The three steps share state only
 * through the activity's fields.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.database.Cursor;
import android.os.Handler;
import android.view.View;

import com.fw.basemodules.util.BackgroundTask;

final class AppsLoadTask extends BackgroundTask {

    final AppsStatusManagerActivity activity;

    AppsLoadTask(AppsStatusManagerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected final void onPostExecute(Object result) {
        Cursor cursor = (Cursor) result;
        // A null or empty cursor with emptyLoad set counts as a failed load. In modes 0 and 1
        // another load is started one second later while the incremented loadRetries stays below 5.
        // Other modes, or a used-up retry count, fall through and show the empty list.
        if (activity.emptyLoad && (cursor == null || cursor.getCount() == 0)) {
            ++activity.loadRetries;
            if ((activity.mode == 0 || activity.mode == 1) && activity.loadRetries < 5) {
                if (cursor != null) {
                    cursor.close();
                }
                new Handler().postDelayed(new AppsLoadRetryRunnable(this), 1000L);
                return;
            }
        }

        // Only mode 0 shows the lock button, so only that mode refreshes its state.
        if (activity.mode == 0) {
            AppsStatusManagerActivity.updateLockButton(activity);
        }

        AppsStatusManagerActivity.createHeaderView(activity);

        if (activity.headerView != null) {
            activity.listView.addHeaderView(activity.headerView);
        }

        // The first load creates the adapter with the cursor. Later loads reuse that adapter and
        // only swap in the new cursor.
        if (activity.adapter == null) {
            activity.adapter = new AppsStatusAdapter(activity, activity, cursor);
        } else {
            activity.adapter.changeCursor(cursor);
        }

        activity.listView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();

        // Mode 0 shows the lock-button row, and every other mode shows the search box instead.
        activity.lockBtnLayout.setVisibility(activity.mode != 0 ? View.GONE : View.VISIBLE);
        activity.searchBoxLayout.setVisibility(activity.mode != 0 ? View.VISIBLE : View.GONE);

        activity.progressLayout.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);

        activity.updateMenuVisibility();
    }

    @Override
    protected final Object doInBackground() {
        Cursor cursor = AppsStatusManagerActivity.queryAppsFor(activity, "");

        // emptyLoad is true exactly when the query returned nothing, which onPostExecute uses
        // to decide whether to retry.
        if (cursor != null && cursor.getCount() != 0) {
            activity.emptyLoad = false;
        } else {
            activity.emptyLoad = true;
        }

        if (cursor != null) {
            // The cursor is walked here from its first row and then returned still open, because
            // the adapter reads it on the main thread.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String packageName = cursor.getString(cursor.getColumnIndexOrThrow("PACKAGE_NAME"));
                int recommendLock = cursor.getInt(cursor.getColumnIndexOrThrow("APP_IS_RECOMMENDED_LOCK"));

                // A recommended app is added on every load, and the set keeps duplicates out.
                if (recommendLock == 1) {
                    activity.lockedPackages.add(packageName);
                }

                // The activity's lockColumn names the column that holds the lock flag, and only a
                // value of 1 maps to checked.
                int isLock = cursor.getInt(cursor.getColumnIndexOrThrow(activity.lockColumn));
                activity.checkedStates.put(packageName, isLock == 1 ? Boolean.TRUE : Boolean.FALSE);

                cursor.moveToNext();
            }
        }

        return cursor;
    }

    @Override
    protected final void onPreExecute() {
        activity.updateTitle();
        activity.lockBtnLayout.setVisibility(View.GONE);
        activity.searchBoxLayout.setVisibility(View.GONE);
        activity.listView.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.VISIBLE);

        // Removing the old header here keeps repeated loads from stacking headers, because
        // onPostExecute adds a new one each time.
        if (activity.headerView != null) {
            activity.listView.removeHeaderView(activity.headerView);
            AppsStatusManagerActivity.clearHeaderView(activity);
        }

        activity.searchEdit.setText("");
        activity.listView.setAdapter(null);
    }
}
