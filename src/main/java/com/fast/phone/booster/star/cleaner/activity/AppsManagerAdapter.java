/*
 * Binds each row of the installed-apps list from a cursor, showing the name, size, version, icon,
 * a backed-up badge and a divider. newView inflates a row and keeps its child views in an
 * AppsManagerViewHolder stored as the row's tag. bindView reads the cursor columns and attaches
 * listeners that carry that row's values. It reads two pieces of activity state: backedUpApps,
 * which holds "package:version" keys, and selectionMode, which decides whether the option area
 * acts like a row click or opens the option listener.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.database.Cursor;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerHelper;
import com.phone.star.clean.R;
import com.squareup.picasso.AppIconPicasso;

final class AppsManagerAdapter
  extends CursorAdapter
{
  final AppsManagerActivity activity;
  
  public AppsManagerAdapter(AppsManagerActivity activity, Context context, Cursor cursor)
  {
    // The third argument turns on CursorAdapter's auto-requery, so the cursor is queried again
    // when its content changes.
    super(context, cursor, true);
    this.activity = activity;
  }
  
  public final void bindView(View view, Context context, Cursor cursor)
  {
    AppsManagerViewHolder holder = (AppsManagerViewHolder)view.getTag();
    String appSize = cursor.getString(cursor.getColumnIndexOrThrow("APP_SIZE"));
    String apkPath = cursor.getString(cursor.getColumnIndexOrThrow("APP_APK_PATH"));
    String appName = cursor.getString(cursor.getColumnIndexOrThrow("APP_NAME"));
    String packageName = cursor.getString(cursor.getColumnIndexOrThrow("PACKAGE_NAME"));
    String version = cursor.getString(cursor.getColumnIndexOrThrow("APP_VERSION"));
    // Joins the sanitized name and version with "_" and adds ".apk"; the result goes only to the
    // listeners made below.
    String apkFileName = AppsManagerHelper.sanitizeFileName(appName) + "_" + AppsManagerHelper.sanitizeFileName(version) + ".apk";
    long size = cursor.getLong(cursor.getColumnIndexOrThrow("APP_SIZE_VALUE"));
    int appType = cursor.getInt(cursor.getColumnIndexOrThrow("APP_TYPE"));
    holder.nameView.setText(appName);
    holder.sizeView.setText(appSize);
    holder.versionView.setText("V" + version);
    // Reload the icon only when the row shows another package
    if ((holder.iconView.getTag() == null) || (!holder.iconView.getTag().equals("pkg://" + packageName))) {
      AppIconPicasso.with(activity).load("pkg://" + packageName).fit().noPlaceholder().into(holder.iconView, null);
      holder.iconView.setTag("pkg://" + packageName);
    }
    
    // Uses the same "package:version" format that AppsManagerLoadTask builds, so the badge appears
    // only when that exact version was backed up, not just the package.
    if (activity.backedUpApps.contains(packageName + ":" + version)) {
      holder.backedLogoView.setVisibility(View.VISIBLE);
    } else {
      holder.backedLogoView.setVisibility(View.GONE);
    }
    activity.updateCheckbox(view, packageName);
    int position = cursor.getPosition();
    // The first row hides its divider so no line is drawn above the top of the list.
    if (position == 0) {
      holder.dividerView.setVisibility(View.GONE);
    } else {
      holder.dividerView.setVisibility(View.VISIBLE);
    }
    // Rows are recycled, so new listeners are made on every bind with this row's values fixed now;
    // the cursor will have moved by the time a click happens.
    view.setOnClickListener(new AppsManagerRowClickListener(this, position, appName, version, apkFileName, size, apkPath, packageName, appType));
    
    view.setOnLongClickListener(new AppsManagerItemLongClickListener(this, appName, version, apkFileName, size, apkPath, packageName, appType));
    // In selection mode the option area loses its ripple and acts like a row click. Otherwise it
    // gets the theme's selectableItemBackground, resolved at bind time, and opens the option
    // handler.
    if (activity.selectionMode)
    {
      // Resource id 0 removes the background altogether.
      holder.optionLayout.setBackgroundResource(0);
      holder.optionLayout.setOnClickListener(new AppsManagerRowClickListener(this, position, appName, version, apkFileName, size, apkPath, packageName, appType));
    }
    else
    {
      TypedValue typedValue = new TypedValue();
      context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
      holder.optionLayout.setBackgroundResource(typedValue.resourceId);
      holder.optionLayout.setOnClickListener(new AppsManagerOptionSelectListener(this, appName, version, apkFileName, size, apkPath, packageName, appType));
    }
  }
  
  public final View newView(Context context, Cursor cursor, ViewGroup parent)
  {
    // Passing the parent with false gives correct layout params while leaving the list to attach
    // the view.
    View view = LayoutInflater.from(context).inflate(R.layout.apps_manager_list_item, parent, false);
    AppsManagerViewHolder holder = new AppsManagerViewHolder();
    holder.nameView = ((TextView)view.findViewById(R.id.name));
    holder.sizeView = ((TextView)view.findViewById(R.id.size));
    holder.versionView = ((TextView)view.findViewById(R.id.version));
    holder.checkBox = ((ImageView)view.findViewById(R.id.checkbox));
    holder.detailView = ((ImageView)view.findViewById(R.id.more));
    holder.iconView = ((ImageView)view.findViewById(R.id.icon));
    holder.backedLogoView = ((ImageView)view.findViewById(R.id.backed_logo));
    holder.optionLayout = ((LinearLayout)view.findViewById(R.id.app_option_layout));
    holder.dividerView = view.findViewById(R.id.divider);
    // The holder is stored as the tag so bindView can cast getTag() instead of looking up each
    // view again.
    view.setTag(holder);
    return view;
  }
}
