/*
 * Caches the child views of one file list row, so LargeFileAdapter can rebind a recycled row from
 * its tag without repeated findViewById calls.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class LargeFileViewHolder
{
    CheckBox checkBox;
    View divider;
    TextView date;
    ImageView icon;
    LinearLayout optionLayout;
    TextView size;
    TextView title;

    LargeFileViewHolder()
    {
    }
}
