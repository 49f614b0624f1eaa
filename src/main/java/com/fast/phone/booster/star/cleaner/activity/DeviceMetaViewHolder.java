/*
 * Row holder for the device info list. It finds the row's root, title and icon, then inflates
 * metaCount meta rows into the root. The same views are kept in metaViews in the same order, so
 * binding code can fill them by index. A metaCount of 0 adds none.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phone.star.clean.R;

import java.util.ArrayList;
import java.util.List;

final class DeviceMetaViewHolder extends RecyclerView.ViewHolder {
    final DeviceInfoActivity activity;
    LinearLayout itemRoot;
    TextView title;
    ImageView icon;
    /**
     * Same order as the children added under itemRoot after the title and icon markup.
     */
    List metaViews;

    public DeviceMetaViewHolder(DeviceInfoActivity activity, View view, int metaCount) {
        super(view);
        this.metaViews = new ArrayList();
        this.activity = activity;
        this.itemRoot = (LinearLayout) view.findViewById(R.id.item_root);
        this.title = (TextView) this.itemRoot.findViewById(R.id.title);
        this.icon = (ImageView) this.itemRoot.findViewById(R.id.icon);
        for (int i = 0; i < metaCount; ++i) {
            // Inflated without a parent, so itemRoot applies its default layout params when the
            // view is added.
            RelativeLayout metaView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.device_info_list_item_meta, null);
            this.metaViews.add(metaView);
            this.itemRoot.addView(metaView);
        }

    }
}
