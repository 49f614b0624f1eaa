/*
 * Vertical linear layout manager for the notifications list whose scrolling can be switched off
 * through scrollEnabled, which starts true.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

final class NotificationsLayoutManager extends LinearLayoutManager {
    public NotificationsLayoutManager(NotificationsCleanActivity activity, Context context) {
        super(context);
        scrollEnabled = true;
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    final NotificationsCleanActivity activity;
    /**
     * When false, canScrollVertically returns false whatever the content size.
     */
    boolean scrollEnabled;
}
