/*
 * Fills the junk file list with one row per CleanItem, each row showing the item's title and
 * summary in the clean_list_item layout.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.phone.star.clean.R;

import java.util.List;

final class CleanFileAdapter extends ArrayAdapter {
    final CleanActivity activity;
    final List items;

    CleanFileAdapter(CleanActivity activity, Context ctx, List objects, List items) {
        // Resource id 0 is passed because getView builds its own rows. The row count comes from
        // objects, but the row text is read from items by position, so items must hold at least as
        // many entries as objects.
        super(ctx, 0, objects);
        this.activity = activity;
        this.items = items;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        CleanItem item = (CleanItem) this.items.get(position);
        // A fresh row is inflated for every call, so the incoming convertView is never reused.
        convertView = LayoutInflater.from(this.activity).inflate(R.layout.clean_list_item, null);
        TextView title = (TextView) convertView.findViewById(R.id.clean_files_title);
        title.setText(item.title);
        TextView summary = (TextView) convertView.findViewById(R.id.clean_files_summary);
        summary.setText(item.summary);
        return convertView;
    }
}
