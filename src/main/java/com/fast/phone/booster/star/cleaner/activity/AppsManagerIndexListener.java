package com.fast.phone.booster.star.cleaner.activity;

import com.fast.phone.booster.star.cleaner.view.SortOrderListener;

final class AppsManagerIndexListener implements SortOrderListener {
    final AppsManagerActivity activity;

    AppsManagerIndexListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the index as sortType, applies it as the sort order, then refreshes the cursor.
     */
    @Override
    public final void onSortOrderChanged(int index) {
        activity.sortType = index;
        activity.setSortOrder(index);
        activity.refreshCursor();
    }
}
