package com.fast.phone.booster.star.cleaner.activity;

import com.fast.phone.booster.star.cleaner.view.SortOrderListener;

final class AppsManagerIndexListener implements SortOrderListener {
    final AppsManagerActivity activity;

    AppsManagerIndexListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the index as pageState, applies it as the sort order, then refreshes the cursor.
     */
    @Override
    public final void onSortOrderChanged(int index) {
        AppsManagerActivity managerActivity = this.activity;
        managerActivity.pageState = index;
        managerActivity.setSortOrder(index);
        managerActivity.refreshCursor();
    }
}
