/*
 * Caches one row's views, set in newView and read back from the view tag in bindView.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

final class BlackListItemHolder {
	TextView appName;
	Switch switchBox;
	ImageView appIcon;
	View divider;
}
