/*
 * Click handler for one notification row: it dismisses the stored notification through
 * NotificationUtils with the flag true, removes the row, decrements the activity's count, reports
 * the open event, and finishes the activity when the count reaches zero.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationAggregationItem;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationUtils;
import com.fast.phone.booster.star.cleaner.splash.EventReporter;

final class NotificationItemClickListener implements View.OnClickListener {
    NotificationItemClickListener(NotificationsAdapter adapter, int position, NotificationAggregationItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Ignored while the activity is still loading or when the captured position is past the
        // list end; for example, position 3 after the list shrank to 3 items fails, since size() -
        // 1 is 2.
        if (!adapter.activity.loading && position <= adapter.items.size() - 1) {
            NotificationUtils.dismissNotification(adapter.activity, item.packageName, item.id,
                    item.notificationId, item.postTime, true);
            // Removes by the position captured at bind time; the full refresh below rebinds every
            // row, so the remaining listeners get current positions.
            adapter.items.remove(position);
            adapter.activity.notificationCount--;
            adapter.notifyDataSetChanged();
            EventReporter.reportNotificationAggregation(adapter.activity, "open_intercepted_notification", item.packageName);
            if (adapter.activity.notificationCount == 0) {
                adapter.activity.finish();
            }
        }
    }

    final NotificationsAdapter adapter;
    final int position;
    final NotificationAggregationItem item;
}
