/*
 * Shows each InfoGroup in the activity's infoList as one card: a title and one name/value row per
 * InfoRow. The item count and every group are read live from the activity, so the list grows as
 * groups are appended to infoList and notifyDataSetChanged is called.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.bean.InfoRow;
import com.fast.phone.booster.star.cleaner.bean.InfoGroup;
import com.phone.star.clean.R;

final class DeviceInfoAdapter extends RecyclerView.Adapter {
    final DeviceInfoActivity activity;

    DeviceInfoAdapter(DeviceInfoActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Sets the card title, then fills row i with the group's i-th InfoRow. The holder was built
     * with that group's child count, so the loop covers every row.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceMetaViewHolder viewHolder = (DeviceMetaViewHolder) holder;
        InfoGroup group = (InfoGroup) this.activity.infoList.get(position);
        viewHolder.title.setText(group.name);
        for (int i = 0; i < viewHolder.metaViews.size(); i++) {
            View metaView = (View) viewHolder.metaViews.get(i);
            InfoRow label = (InfoRow) group.children.get(i);
            TextView name = (TextView) metaView.findViewById(R.id.name);
            TextView value = (TextView) metaView.findViewById(R.id.value);
            name.setText(label.name);
            value.setText(label.value);
        }
    }

    /**
     * Each position is its own view type, so a holder is never reused for another group. For
     * example, a BASIC card with 6 rows is never rebound to a CPU card with 3 rows.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    /**
     * viewType equals the position, so it indexes infoList directly and sizes the holder to that
     * group's child count.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.activity.getLayoutInflater().inflate(R.layout.device_info_list_item, null);
        return new DeviceMetaViewHolder(this.activity, view, ((InfoGroup) this.activity.infoList.get(viewType)).children.size());
    }

    @Override
    public final int getItemCount() {
        return this.activity.infoList.size();
    }
}
