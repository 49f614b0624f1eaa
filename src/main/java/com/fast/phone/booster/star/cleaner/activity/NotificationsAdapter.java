/*
 * Feeds the notifications RecyclerView from a raw list of NotificationAggregationItem holding
 * three kinds of rows, told apart by key: an ad row, a guide row and ordinary notification rows.
 * Binding fills a NotificationViewHolder for each kind and attaches the matching click listener,
 * while swipes arrive through onItemDismiss from the swipe helper. The adapter shares state with
 * NotificationsCleanActivity, reading nativeAd and adInfo and decrementing notificationCount as
 * rows go, and it ends the screen when the last row is swiped.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationAggregationItem;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationUtils;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.phone.star.clean.R;
import com.squareup.picasso.AppIconPicasso;

import java.util.ArrayList;
import java.util.List;

/**
 * There is one view type, so every row uses the same layout and holder and is addressed purely by
 * its index into items.
 */
public final class NotificationsAdapter extends RecyclerView.Adapter implements swipe.dismiss.recycler.helper.ItemTouchHelperAdapter {

    public NotificationsAdapter(NotificationsCleanActivity activity) {
        items = new ArrayList();
        this.activity = activity;
    }

    /**
     * Empties the list without notifying; the load task calls notifyDataSetChanged itself after
     * refilling it.
     */
    public void clearItems() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        // items is set in the constructor, so the null branch only matters if the field is
        // replaced with null.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        // A null entry binds nothing.
        NotificationAggregationItem item = (NotificationAggregationItem) items.get(position);
        if (item != null) {
            // The ad branch reads activity.nativeAd, so that field must be set before an ad item is
            // in the list.
            if (item.key != null && item.key.equals("SSSS_AD_ITEM_KEY")) {
                holder.titleView.setSingleLine(true);
                holder.titleView.setText(activity.nativeAd.getAdTitle());
                holder.subtitleView.setText(R.string.ad);
                holder.subtitleView.setVisibility(View.VISIBLE);
                holder.timeView.setVisibility(View.GONE);
                AppIconPicasso.with(activity.getApplication()).load(activity.nativeAd.getAdIcon().getUrl()).into(holder.iconView, null);
                // Tagging with the key rather than a package name forces a later notification bind
                // of this holder to reload its app icon.
                holder.iconView.setTag("SSSS_AD_ITEM_KEY");
                holder.guideIconLayout.setVisibility(View.GONE);
                holder.actionView.setVisibility(View.VISIBLE);
                holder.actionView.setText(activity.nativeAd.getAdCallToAction());
                // A holder reused from a notification row must not keep that row's listener.
                holder.rootView.setOnClickListener(null);
                // Unregistering first detaches the ad from any view it was registered on earlier,
                // so only this row's content layout handles ad clicks.
                activity.nativeAd.unregisterView();
                activity.nativeAd.registerViewForInteraction(holder.contentLayout);
                // Each ad is reported once, not again on every rebind of its row.
                if (reportedAd != activity.nativeAd) {
                    reportedAd = activity.nativeAd;
                    com.fw.basemodules.ad.display.AdShower.reportShow(activity, activity.nativeAd, activity.adInfo, 19, 1);
                    com.fw.basemodules.ad.display.AdShower.reportImpression(activity, activity.nativeAd, activity.adInfo, 19);
                }
            } else if (item.key != null && item.key.equals("SSSS_GUIDE_ITEM_KEY")) {
                // The guide message may wrap to two lines, unlike the single-line titles of the
                // other rows.
                holder.titleView.setSingleLine(false);
                holder.titleView.setMaxLines(2);
                holder.titleView.setText(R.string.notification_guide_msg);
                holder.subtitleView.setVisibility(View.GONE);
                holder.timeView.setText(AppUtils.formatTime(item.postTime));
                holder.timeView.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(R.drawable.ic_notify_aggregation);
                holder.iconView.setTag("SSSS_GUIDE_ITEM_KEY");
                holder.guideIconLayout.setVisibility(View.VISIBLE);
                holder.actionView.setVisibility(View.GONE);
                // Guide rows get a listener whose click does nothing, which replaces any listener
                // the holder kept from an earlier row.
                holder.rootView.setOnClickListener(new GuideItemClickListener(this));
            } else {
                holder.titleView.setSingleLine(true);
                holder.titleView.setText(item.title);
                holder.subtitleView.setText(item.text);
                holder.subtitleView.setVisibility(View.VISIBLE);
                holder.timeView.setText(AppUtils.formatTime(item.postTime));
                holder.timeView.setVisibility(View.VISIBLE);
                holder.guideIconLayout.setVisibility(View.GONE);
                holder.actionView.setVisibility(View.GONE);
                // Reloads only when the tag differs: a holder that last showed the same package
                // keeps its icon, while one tagged with an item key or another package loads the
                // new one.
                if (holder.iconView.getTag() == null || !holder.iconView.getTag().equals(item.packageName)) {
                    AppIconPicasso.with(activity.getApplication()).load("pkg://" + item.packageName).noPlaceholder().into(holder.iconView, null);
                    holder.iconView.setTag(item.packageName);
                }
                // The listener captures this bind's position; because every removal triggers a
                // full refresh, rows are rebound and these positions stay current.
                holder.rootView.setOnClickListener(new NotificationItemClickListener(this, position, item));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.notification_list_item, viewGroup, false);
        return new NotificationViewHolder(view);
    }

    /**
     * Called by the swipe helper with the swiped row's position. Only real notifications are
     * dismissed through NotificationUtils, with the flag false unlike the click path; guide and ad
     * rows are just removed from the list.
     */
    @Override
    public void onItemDismiss(int position) {
        NotificationAggregationItem item = (NotificationAggregationItem) items.get(position);
        if (item.key == null || (!item.key.equals("SSSS_GUIDE_ITEM_KEY") && !item.key.equals("SSSS_AD_ITEM_KEY"))) {
            NotificationUtils.dismissNotification(activity, item.packageName, item.id,
                    item.notificationId, item.postTime, false);
        }
        items.remove(position);
        // A full refresh rather than a single-item removal, so every row is rebound and its click
        // listener gets its current position.
        notifyDataSetChanged();
        // At a count of 1 the removed row was the last one, so request an ad and show the result
        // page instead of decrementing.
        if (activity.notificationCount == 1) {
            AppUtils.requestAd(activity, 17);
            NotificationsCleanActivity.showResultAndFinish(activity);
        } else {
            activity.notificationCount--;
        }
    }

    /**
     * Raw list of NotificationAggregationItem filled by the load task and shrunk by swipes and
     * clicks; indices here are adapter positions.
     */
    List items;

    final NotificationsCleanActivity activity;

    /**
     * The ad last reported as shown, compared by identity so that each new ad object is reported
     * once.
     */
    com.facebook.ads.NativeAd reportedAd;
}
