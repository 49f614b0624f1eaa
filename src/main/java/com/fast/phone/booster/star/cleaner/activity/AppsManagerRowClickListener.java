package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

/**
 * Row click handler, also the option area's in selection mode. It passes the values captured from
 * the cursor at bind time to onAppSelected.
 */
final class AppsManagerRowClickListener
  implements View.OnClickListener
{
  final AppsManagerAdapter adapter;
  final int position;
  final String appName;
  final String version;
  final String apkFileName;
  final long size;
  final String apkPath;
  final String packageName;
  final int type;
  
  AppsManagerRowClickListener(AppsManagerAdapter adapter, int position, String appName, String version, String apkFileName, long size, String apkPath, String packageName, int type)
  {
    this.adapter = adapter;
    this.position = position;
    this.appName = appName;
    this.version = version;
    this.apkFileName = apkFileName;
    this.size = size;
    this.apkPath = apkPath;
    this.packageName = packageName;
    this.type = type;
  }
  
  /**
   * Uses the snapshot taken at bind time, not the cursor, whose position may have moved since.
   */
  public final void onClick(View view)
  {
    adapter.activity.onAppSelected(appName, version, size, apkPath, packageName, type);
  }
}
