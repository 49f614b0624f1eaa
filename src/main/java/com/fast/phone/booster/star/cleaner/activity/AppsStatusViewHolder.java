/*
 * Caches one apps-list row's views so the adapter and its click listeners can reach the checkbox
 * and lock icon directly.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AppsStatusViewHolder {

    View rootView;

    CheckBox checkBox;

    ImageView iconView;

    TextView nameView;

    ImageView lockButton;

    LinearLayout optionLayout;

    View dividerView;
}
