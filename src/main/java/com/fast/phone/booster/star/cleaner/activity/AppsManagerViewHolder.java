/*
 * Holds a list row's child views. AppsManagerAdapter.newView looks them up once and stores the
 * holder as the row's tag, so bindView can reuse them on recycled rows without calling
 * findViewById again.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AppsManagerViewHolder
{
  View dividerView;
  ImageView backedLogoView;
  ImageView checkBox;
  ImageView iconView;
  ImageView detailView;
  TextView nameView;
  LinearLayout optionLayout;
  TextView sizeView;
  TextView versionView;
}
