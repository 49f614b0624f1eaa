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

/**
 * List adapter for the app-lock screen. Mode 0 shows checkboxes, modes 1 and 2 show a lock button.
 * Other modes leave those views as a recycled row had them.
 */
public final class AppsStatusAdapter
  extends CursorAdapter
{
  final AppsStatusManagerActivity activity;
  
  public AppsStatusAdapter(AppsStatusManagerActivity paramAppsStatusManagerActivity, Context paramContext, Cursor paramCursor)
  {
    super(paramContext, paramCursor);
    activity = paramAppsStatusManagerActivity;
  }
  
  public final void bindView(View paramView, Context paramContext, Cursor paramCursor)
  {
    AppsStatusViewHolder localAppsStatusViewHolder = (AppsStatusViewHolder)paramView.getTag();
    String appName = paramCursor.getString(paramCursor.getColumnIndexOrThrow("APP_NAME"));
    String packageName = paramCursor.getString(paramCursor.getColumnIndexOrThrow("PACKAGE_NAME"));
    localAppsStatusViewHolder.nameView.setText(appName);
    // Reload the icon only when the row shows another package
    if ((localAppsStatusViewHolder.iconView.getTag() == null) || (!localAppsStatusViewHolder.iconView.getTag().equals("pkg://" + packageName))) {
      AppIconPicasso.with(activity).load("pkg://" + packageName).fit().noPlaceholder().into(localAppsStatusViewHolder.iconView, null);
      localAppsStatusViewHolder.iconView.setTag("pkg://" + packageName);
    }
    // Both the visibility and the listeners are set per mode, since rows are recycled across mode
    // changes.
    switch (activity.mode)
    {
    case 0: 
      localAppsStatusViewHolder.lockButton.setVisibility(View.GONE);
      localAppsStatusViewHolder.checkBox.setVisibility(View.VISIBLE);
      
      // The checkbox mirrors lockedPackages, not its own earlier state.
      localAppsStatusViewHolder.checkBox.setChecked(activity.lockedPackages.contains(packageName));
      localAppsStatusViewHolder.checkBox.setOnClickListener(new AppsStatusCheckListener(this, packageName, localAppsStatusViewHolder));
      
      paramView.setOnClickListener(new AppToggleClickListener(this, packageName, localAppsStatusViewHolder));
      
      break;
    case 1: 
    case 2: 
      localAppsStatusViewHolder.lockButton.setVisibility(View.VISIBLE);
      localAppsStatusViewHolder.checkBox.setVisibility(View.GONE);
      setLockIcon(localAppsStatusViewHolder.lockButton, packageName);
      paramView.setOnClickListener(null);
      localAppsStatusViewHolder.optionLayout.setOnClickListener(new AppActionClickListener(this, packageName, appName, localAppsStatusViewHolder));
    }
    int position = paramCursor.getPosition();
    // The first row has no divider above it.
    if (position == 0) {
      localAppsStatusViewHolder.dividerView.setVisibility(View.GONE);
    } else {
      localAppsStatusViewHolder.dividerView.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * Sets the on icon only when checkedStates holds true for the package. A missing key or false
   * gives the off icon, and mode 0 leaves the image as is.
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
  
  public final View newView(Context paramContext, Cursor paramCursor, ViewGroup paramViewGroup)
  {
    View localView = LayoutInflater.from(paramContext).inflate(R.layout.apps_status_manager_list_item, paramViewGroup, false);
    
    AppsStatusViewHolder localAppsStatusViewHolder = new AppsStatusViewHolder();
    localAppsStatusViewHolder.nameView = ((TextView)localView.findViewById(R.id.app_name));
    localAppsStatusViewHolder.checkBox = ((CheckBox)localView.findViewById(R.id.checkbox));
    localAppsStatusViewHolder.lockButton = ((ImageView)localView.findViewById(R.id.lock_button));
    localAppsStatusViewHolder.iconView = ((ImageView)localView.findViewById(R.id.app_icon));
    localAppsStatusViewHolder.optionLayout = ((LinearLayout)localView.findViewById(R.id.app_option_layout));
    localAppsStatusViewHolder.dividerView = localView.findViewById(R.id.divider);
    localView.setTag(localAppsStatusViewHolder);
    return localView;
  }
}
