/*
 * Holds one backup history row's child views, filled once by BackupHistoryAdapter.newView and read
 * back from the row tag in bindView.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class BackupHistoryViewHolder {
    TextView nameView;
    TextView sizeView;
    TextView versionView;
    ImageView checkBoxView;
    ImageView iconView;
    ImageView moreView;
    ImageView backedLogoView;
    LinearLayout optionLayout;
    View dividerView;
}
