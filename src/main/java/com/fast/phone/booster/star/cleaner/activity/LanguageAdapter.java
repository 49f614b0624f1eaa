/*
 * Lists LanguageItem rows with a checkbox that is ticked only for the activity's current locale
 * language. Three separate LanguageRowClickListener instances are attached to each row, one each
 * for the row, its option area and its checkbox.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.phone.star.clean.R;

import java.util.ArrayList;
import java.util.List;

final class LanguageAdapter extends BaseAdapter {
    final LanguageSettingsActivity activity;
    private List items;

    /**
     * The caller's list is copied, so later changes to that list do not affect the adapter.
     */
    public LanguageAdapter(LanguageSettingsActivity activity, List list) {
        this.items = new ArrayList();
        this.activity = activity;
        if (this.items.size() > 0) {
            this.items.clear();
        }
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final Object getItem(int position) {
        return position < this.items.size() ? this.items.get(position) : null;
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    /**
     * A fresh row is inflated on every call. The supplied convertView is returned only when the
     * position is past the end of the list.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LanguageItem item = (LanguageItem) getItem(position);
        if (item == null) {
            return convertView;
        }
        convertView = this.activity.inflater.inflate(R.layout.languag_setting_list_item, parent, false);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
        convertView.findViewById(R.id.option_layout).setOnClickListener(new LanguageRowClickListener(this, checkBox, item));
        convertView.setOnClickListener(new LanguageRowClickListener(this, checkBox, item));
        checkBox.setOnClickListener(new LanguageRowClickListener(this, checkBox, item));
        TextView languageText = (TextView) convertView.findViewById(R.id.language_title);
        // The comparison ignores case. A null locale or an empty language code leaves every row
        // unchecked.
        if (this.activity.locale == null || TextUtils.isEmpty(this.activity.locale.getLanguage()) || !this.activity.locale.getLanguage().equalsIgnoreCase(item.languageCode)) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
        languageText.setText(item.displayName);
        return convertView;
    }
}
