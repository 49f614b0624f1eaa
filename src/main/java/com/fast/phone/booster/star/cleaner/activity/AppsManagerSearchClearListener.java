/*
 * Handles the search box's clear button: it refreshes the list cursor, hides the clear button,
 * then empties the search text, in that order.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class AppsManagerSearchClearListener implements View.OnClickListener {
    final AppsManagerActivity activity;

    AppsManagerSearchClearListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.refreshCursor();
        activity.searchDeleteButton.setVisibility(View.GONE);
        activity.searchEdit.setText("");
    }
}
