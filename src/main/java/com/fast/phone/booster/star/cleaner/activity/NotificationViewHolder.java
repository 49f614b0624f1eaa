/*
 * Holds the views of one notifications row, looked up once from the inflated
 * notification_list_item layout. It implements the swipe helper's selected and cleared callbacks
 * so the row background changes with that state. NotificationsAdapter fills these fields for ad,
 * guide and notification rows.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.phone.star.clean.R;

final class NotificationViewHolder extends RecyclerView.ViewHolder implements swipe.dismiss.recycler.helper.ItemTouchHelperViewHolder {

    public NotificationViewHolder(View view) {
        super(view);
        rootView = view;
        contentLayout = rootView.findViewById(R.id.content_layout);
        titleView = (TextView) rootView.findViewById(R.id.title);
        subtitleView = (TextView) rootView.findViewById(R.id.subtitle);
        timeView = (TextView) rootView.findViewById(R.id.time);
        iconView = (ImageView) rootView.findViewById(R.id.app_icon);
        actionView = (TextView) rootView.findViewById(R.id.ad_action);
        guideIconLayout = rootView.findViewById(R.id.guide_icon_layout);
    }

    /**
     * onItemSelected() and onItemClear() switch the row background between home_entry_bg_p and home_entry_bg.
     */
    @Override
    public void onItemSelected() {
        rootView.setBackgroundResource(R.drawable.home_entry_bg_p);
    }

    @Override
    public void onItemClear() {
        rootView.setBackgroundResource(R.drawable.home_entry_bg);
    }

    View rootView;
    TextView titleView;
    TextView subtitleView;
    TextView timeView;
    /**
     * Its tag records what the icon shows, a package name or an item key, so the adapter can skip
     * reloading the same app icon.
     */
    ImageView iconView;
    TextView actionView;
    /**
     * The adapter registers this view as the clickable area of an ad row.
     */
    View contentLayout;
    /**
     * Made visible only for the guide row.
     */
    View guideIconLayout;
}
