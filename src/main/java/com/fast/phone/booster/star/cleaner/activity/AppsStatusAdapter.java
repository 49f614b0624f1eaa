/*
 * Binds rows of an app list whose controls depend on activity.mode. In mode 0 each row shows a
 * checkbox that reflects lockedPackages, and clicking the row or the checkbox toggles it. In modes
 * 1 and 2 a lock icon reflects checkedStates and only the option area responds to clicks. newView
 * keeps child views in an AppsStatusViewHolder tag; bindView loads each package's icon once per
 * view and hides the divider on the first row.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phone.star.clean.R;
import com.squareup.picasso.AppIconPicasso;

public final class AppsStatusAdapter
  extends CursorAdapter
{
  final AppsStatusManagerActivity activity;
  
  public AppsStatusAdapter(AppsStatusManagerActivity activity, Context context, Cursor cursor)
  {
    // The two-argument CursorAdapter constructor turns on auto-requery.
    super(context, cursor);
    this.activity = activity;
  }
  
  public final void bindView(View view, Context context, Cursor cursor)
  {
    AppsStatusViewHolder holder = (AppsStatusViewHolder)view.getTag();
    String appName = cursor.getString(cursor.getColumnIndexOrThrow("APP_NAME"));
    String packageName = cursor.getString(cursor.getColumnIndexOrThrow("PACKAGE_NAME"));
    holder.nameView.setText(appName);
    // Reload the icon only when the row shows another package
    if ((holder.iconView.getTag() == null) || (!holder.iconView.getTag().equals("pkg://" + packageName))) {
      AppIconPicasso.with(activity).load("pkg://" + packageName).fit().noPlaceholder().into(holder.iconView, null);
      holder.iconView.setTag("pkg://" + packageName);
    }
    switch (activity.mode)
    {
    case 0: 
      holder.lockButton.setVisibility(View.GONE);
      holder.checkBox.setVisibility(View.VISIBLE);
      
      // The checked state is read from lockedPackages on every bind so a recycled row does not
      // keep the previous app's state.
      holder.checkBox.setChecked(activity.lockedPackages.contains(packageName));
      holder.checkBox.setOnClickListener(new AppsStatusCheckListener(this, packageName, holder));
      
      view.setOnClickListener(new AppToggleClickListener(this, packageName, holder));
      
      break;
    case 1: 
    case 2: 
      holder.lockButton.setVisibility(View.VISIBLE);
      holder.checkBox.setVisibility(View.GONE);
      setLockIcon(holder.lockButton, packageName);
      // The row click is cleared so a row recycled from mode 0 no longer toggles anything when
      // tapped.
      view.setOnClickListener(null);
      holder.optionLayout.setOnClickListener(new AppActionClickListener(this, packageName, appName, holder));
    }
    int position = cursor.getPosition();
    if (position == 0) {
      holder.dividerView.setVisibility(View.GONE);
    } else {
      holder.dividerView.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * Chooses iconOnRes only when checkedStates holds true for the package; otherwise it uses
   * iconOffRes. For example, with {a:true, b:false}, "a" gets the on icon while "b" and a missing
   * "c" get the off icon. Mode 0 leaves the image unchanged.
   */
  final void setLockIcon(ImageView imageView, String packageName)
  {
    switch (activity.mode)
    {
    case 0: 
      break;
    case 1: 
    case 2: 
      int iconRes = activity.iconOffRes;
      if ((activity.checkedStates.containsKey(packageName)) && (((Boolean)activity.checkedStates.get(packageName)).booleanValue())) {
        iconRes = activity.iconOnRes;
      }
      imageView.setImageResource(iconRes);
    }
  }
  
  public final View newView(Context context, Cursor cursor, ViewGroup parent)
  {
    View view = LayoutInflater.from(context).inflate(R.layout.apps_status_manager_list_item, parent, false);
    
    AppsStatusViewHolder holder = new AppsStatusViewHolder();
    holder.nameView = ((TextView)view.findViewById(R.id.app_name));
    holder.checkBox = ((CheckBox)view.findViewById(R.id.checkbox));
    holder.lockButton = ((ImageView)view.findViewById(R.id.lock_button));
    holder.iconView = ((ImageView)view.findViewById(R.id.app_icon));
    holder.optionLayout = ((LinearLayout)view.findViewById(R.id.app_option_layout));
    holder.dividerView = view.findViewById(R.id.divider);
    view.setTag(holder);
    return view;
  }
}
