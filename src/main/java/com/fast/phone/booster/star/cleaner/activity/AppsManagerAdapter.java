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

/**
 * List adapter for the apps screen. Each row's listeners capture that row's cursor values at bind
 * time, so they stay correct after rows are recycled.
 */
final class AppsManagerAdapter
  extends CursorAdapter
{
  final AppsManagerActivity activity;
  
  public AppsManagerAdapter(AppsManagerActivity paramAppsManagerActivity, Context paramContext, Cursor paramCursor)
  {
    // The third argument turns on auto-requery, so the list refreshes when the cursor's data
    // changes.
    super(paramContext, paramCursor, true);
    activity = paramAppsManagerActivity;
  }
  
  /**
   * Runs for every row, whether fresh or recycled. Every view state set here must be set on both
   * branches, or values from a previous row leak through.
   */
  public final void bindView(View paramView, Context paramContext, Cursor paramCursor)
  {
    AppsManagerViewHolder localAppsManagerViewHolder = (AppsManagerViewHolder)paramView.getTag();
    String appSize = paramCursor.getString(paramCursor.getColumnIndexOrThrow("APP_SIZE"));
    String apkPath = paramCursor.getString(paramCursor.getColumnIndexOrThrow("APP_APK_PATH"));
    String appName = paramCursor.getString(paramCursor.getColumnIndexOrThrow("APP_NAME"));
    String packageName = paramCursor.getString(paramCursor.getColumnIndexOrThrow("PACKAGE_NAME"));
    String version = paramCursor.getString(paramCursor.getColumnIndexOrThrow("APP_VERSION"));
    // Backup file name built from the cleaned app name and version. For example, "Foo" and "1.2"
    // give "Foo_1.2.apk" if sanitizeFileName leaves them unchanged.
    String apkFileName = AppsManagerHelper.sanitizeFileName(appName) + "_" + AppsManagerHelper.sanitizeFileName(version) + ".apk";
    long size = paramCursor.getLong(paramCursor.getColumnIndexOrThrow("APP_SIZE_VALUE"));
    int appType = paramCursor.getInt(paramCursor.getColumnIndexOrThrow("APP_TYPE"));
    localAppsManagerViewHolder.nameView.setText(appName);
    localAppsManagerViewHolder.sizeView.setText(appSize);
    localAppsManagerViewHolder.versionView.setText("V" + version);
    // Reload the icon only when the row shows another package
    if ((localAppsManagerViewHolder.iconView.getTag() == null) || (!localAppsManagerViewHolder.iconView.getTag().equals("pkg://" + packageName))) {
      AppIconPicasso.with(activity).load("pkg://" + packageName).fit().noPlaceholder().into(localAppsManagerViewHolder.iconView, null);
      localAppsManagerViewHolder.iconView.setTag("pkg://" + packageName);
    }
    
    // The key is "package:version", the same format AppsManagerLoadTask builds. A backup of
    // another version of the same app does not show the logo.
    if (activity.backedUpApps.contains(packageName + ":" + version)) {
      localAppsManagerViewHolder.backedLogoView.setVisibility(View.VISIBLE);
    } else {
      localAppsManagerViewHolder.backedLogoView.setVisibility(View.GONE);
    }
    // This runs after the logo so the checkbox reflects the current selection on recycled rows
    // too.
    activity.updateCheckbox(paramView, packageName);
    int position = paramCursor.getPosition();
    // The first row has no divider above it.
    if (position == 0) {
      localAppsManagerViewHolder.dividerView.setVisibility(View.GONE);
    } else {
      localAppsManagerViewHolder.dividerView.setVisibility(View.VISIBLE);
    }
    // Listeners are replaced on every bind, so a recycled view never acts on the app it showed
    // before.
    paramView.setOnClickListener(new AppsManagerRowClickListener(this, position, appName, version, apkFileName, size, apkPath, packageName, appType));
    
    paramView.setOnLongClickListener(new AppsManagerItemLongClickListener(this, appName, version, apkFileName, size, apkPath, packageName, appType));
    // In selection mode the option area loses its ripple and a tap goes to onAppSelected. Outside
    // it, a tap makes this app the only selection.
    if (activity.selectionMode)
    {
      localAppsManagerViewHolder.optionLayout.setBackgroundResource(0);
      localAppsManagerViewHolder.optionLayout.setOnClickListener(new AppsManagerOptionClickListener(this, position, appName, version, apkFileName, size, apkPath, packageName, appType));
    }
    else
    {
      TypedValue localTypedValue = new TypedValue();
      // Resolves the theme's selectable background so the option area gets the normal touch
      // feedback.
      paramContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, localTypedValue, true);
      localAppsManagerViewHolder.optionLayout.setBackgroundResource(localTypedValue.resourceId);
      localAppsManagerViewHolder.optionLayout.setOnClickListener(new AppsManagerOptionSelectListener(this, appName, version, apkFileName, size, apkPath, packageName, appType));
    }
  }
  
  public final View newView(Context paramContext, Cursor paramCursor, ViewGroup paramViewGroup)
  {
    View localView = LayoutInflater.from(paramContext).inflate(R.layout.apps_manager_list_item, paramViewGroup, false);
    AppsManagerViewHolder localAppsManagerViewHolder = new AppsManagerViewHolder();
    localAppsManagerViewHolder.nameView = ((TextView)localView.findViewById(R.id.name));
    localAppsManagerViewHolder.sizeView = ((TextView)localView.findViewById(R.id.size));
    localAppsManagerViewHolder.versionView = ((TextView)localView.findViewById(R.id.version));
    localAppsManagerViewHolder.checkBox = ((ImageView)localView.findViewById(R.id.checkbox));
    localAppsManagerViewHolder.detailView = ((ImageView)localView.findViewById(R.id.more));
    localAppsManagerViewHolder.iconView = ((ImageView)localView.findViewById(R.id.icon));
    localAppsManagerViewHolder.backedLogoView = ((ImageView)localView.findViewById(R.id.backed_logo));
    localAppsManagerViewHolder.optionLayout = ((LinearLayout)localView.findViewById(R.id.app_option_layout));
    localAppsManagerViewHolder.dividerView = localView.findViewById(R.id.divider);
    localView.setTag(localAppsManagerViewHolder);
    return localView;
  }
}
