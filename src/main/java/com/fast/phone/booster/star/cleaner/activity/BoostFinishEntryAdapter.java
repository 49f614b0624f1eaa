/*
 * List adapter for the cards below the boost result. It copies BoostFinishEntry objects into its
 * own list, and getView builds a card for each supported entry type from the entry's background
 * colour, icon, title, summary, button text and click listener. The constructor reads screen
 * metrics and dimension resources to work out sizes before it loads the first entries.
 * SlideInAnimationListener creates it and later calls setItems to swap in a rebuilt list.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.phone.star.clean.R;
import com.squareup.picasso.AppIconPicasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class BoostFinishEntryAdapter
  extends BaseAdapter
{
  private int bottomOffset;
  final BoostFinishActivity activity;
  /**
   * The adapter owns this list: setItems copies references into it, so later changes to the
   * caller's list are not seen.
   */
  List items = new ArrayList();
  private int margin;
  private int screenHeight;
  private int screenWidth;
  private int adHeight;
  private int imageWidth;
  
  public BoostFinishEntryAdapter(BoostFinishActivity activity, List entries)
  {
    this.activity = activity;
    this.screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
    this.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
    // Screen width minus the image margin on both sides; for example, 1080 minus 2 × 24 gives 1032
    // px.
    this.imageWidth = (this.screenWidth - activity.getResources().getDimensionPixelSize(R.dimen.clean_ad_image_margin) * 2);
    int statusBarHeight = AppUtils.getStatusBarHeight(activity);
    int imageMargin = activity.getResources().getDimensionPixelSize(R.dimen.clean_ad_image_margin);
    int imageBottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.clean_ad_image_bottom_margin);
    int extraMargin = activity.getResources().getDimensionPixelSize(R.dimen.margin_24);
    this.margin = activity.getResources().getDimensionPixelSize(R.dimen.margin_20);
    // Space for the ad: screen height less the status bar and bottom margins, plus 100/360 of the
    // image margin, less 100/360 of the screen width, with each integer division truncating; for
    // example, 1080 * 100 / 360 = 300.
    this.adHeight = (this.screenHeight - statusBarHeight - (imageBottomMargin + this.bottomOffset + extraMargin) + imageMargin * 100 / 360 - this.screenWidth * 100 / 360);
    setItems(entries);
  }
  
  @Override
  public final int getCount()
  {
    return this.items.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    // An empty list gives null here rather than an exception.
    if ((this.items != null) && (this.items.size() > 0)) {
      return this.items.get(position);
    }
    return null;
  }
  
  @Override
  public final long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    BoostFinishEntry entry = (BoostFinishEntry)getItem(position);
    // Only types 0, 2, 3, 4, 6 and 8 are drawn; for a null entry or any other type, convertView is
    // returned as it was passed in.
    if ((entry != null) && ((entry.type == 0) || (entry.type == 2) || (entry.type == 3) || (entry.type == 4) || (entry.type == 6) || (entry.type == 8)))
    {
      // A new row is inflated on every call, so recycled views are never reused and no state from
      // an earlier row carries over.
      convertView = this.activity.inflater.inflate(R.layout.boost_finish_entry_item_layout, parent, false);
      View blankView = convertView.findViewById(R.id.blank_view);
      View imageLayout = convertView.findViewById(R.id.image_layout);
      ImageView iconView = (ImageView)convertView.findViewById(R.id.default_func_entry_icon);
      TextView titleView = (TextView)convertView.findViewById(R.id.default_func_entry_title);
      TextView summaryView = (TextView)convertView.findViewById(R.id.default_func_entry_summery);
      TextView buttonView = (TextView)convertView.findViewById(R.id.open_function_btn);
      imageLayout.setBackgroundColor(entry.backgroundColor);
      iconView.setImageResource(entry.iconRes);
      titleView.setText(entry.title);
      buttonView.setText(entry.buttonText);
      blankView.setVisibility(View.GONE);
      // The blank spacer is visible only above the first card.
      if (position == 0) {
        blankView.setVisibility(View.VISIBLE);
      }
      summaryView.setText(entry.summary);
      // The icon row appears only for type 6 entries with more than four packages; five packages
      // show the first four icons, while exactly four hide the row.
      if ((entry.type == 6) && (entry.packageNames != null) && (entry.packageNames.size() > 4))
      {
        convertView.findViewById(R.id.app_icons).setVisibility(View.VISIBLE);
        // Show the icons of the first four packages
        Iterator iterator = entry.packageNames.iterator();
        // Index 1 to 4 maps onto the four icon views, and the default branch covers index 4.
        for (int index = 1; iterator.hasNext() && index < 5; index++)
        {
          String packageName = (String)iterator.next();
          int iconId;
          switch (index)
          {
          case 1: 
            iconId = R.id.app_icon_1;
            break;
          case 2: 
            iconId = R.id.app_icon_2;
            break;
          case 3: 
            iconId = R.id.app_icon_3;
            break;
          default: 
            iconId = R.id.app_icon_4;
            break;
          }
          AppIconPicasso.with(this.activity).load("pkg://" + packageName).into((ImageView)convertView.findViewById(iconId), null);
        }
      }
      else
      {
        convertView.findViewById(R.id.app_icons).setVisibility(View.GONE);
      }
      // The whole card, not just the button text, fires the entry's listener.
      convertView.setOnClickListener(entry.clickListener);
    }
    return convertView;
  }
  
  public final void setItems(List entries)
  {
    // A null list keeps the current items and skips the change notification.
    if (entries == null) {
      return;
    }
    if (this.items.size() > 0) {
      this.items.clear();
    }
    this.items.addAll(entries);
    // Tells the attached list view to redraw with the new items.
    notifyDataSetChanged();
  }
}
