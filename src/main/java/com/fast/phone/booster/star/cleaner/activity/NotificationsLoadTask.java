package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationAggregationItem;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationDao;
import com.fw.basemodules.util.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the item list in doInBackground and applies it to the views in onPostExecute.
 */
final class NotificationsLoadTask extends BackgroundTask {
    NotificationsLoadTask(NotificationsCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPostExecute(Object result) {
        List items = (List) result;
        // A null result counts as zero items and shows the empty view.
        activity.notificationCount = items == null ? 0 : items.size();
        activity.progressLayout.setVisibility(View.GONE);
        if (activity.notificationCount == 0) {
            activity.listLayout.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            activity.listLayout.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.GONE);
            // Clear first so a reload replaces the rows rather than appending to them.
            activity.adapter.clearItems();
            activity.adapter.items.addAll(items);
            activity.adapter.notifyDataSetChanged();
        }
        // Clear loading before loadListAd. Row clicks are ignored while it is true.
        activity.loading = false;
        NotificationsCleanActivity.loadListAd(activity);
    }

    @Override
    protected final Object doInBackground() {
        return loadItems();
    }

    @Override
    protected final void onPreExecute() {
        activity.progressLayout.setVisibility(View.VISIBLE);
    }

    private List loadItems() {
        List items = new ArrayList();
        if (activity.firstTimeUse) {
            NotificationAggregationItem item = new NotificationAggregationItem();
            // The guide row is a made-up item marked only by this key. The adapter draws it
            // specially and never dismisses it.
            item.key = "SSSS_GUIDE_ITEM_KEY";
            item.postTime = System.currentTimeMillis();
            items.add(item);
        }
        try {
            List notificationItems = NotificationDao.queryNotifications(activity);
            if (notificationItems != null)
                items.addAll(notificationItems);
        }
        catch (Exception e) {
            // a failed query leaves the list as built so far
        }
        // Asks for the list ad only when there are more than four items and no guide row. For example, five items
        // triggers it and four does not.
        if (items.size() > 4 && !activity.firstTimeUse) {
            NotificationsCleanActivity.requestListAd(activity);
        }
        return items;
    }

    final NotificationsCleanActivity activity;
}
