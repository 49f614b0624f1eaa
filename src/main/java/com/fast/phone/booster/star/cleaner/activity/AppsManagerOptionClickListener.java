package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

/**
 * Option-area click in selection mode. Like the row click, it sends the bind-time values to
 * onAppSelected.
 */
final class AppsManagerOptionClickListener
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
  
  AppsManagerOptionClickListener(AppsManagerAdapter adapter, int position, String appName, String version, String apkFileName, long size, String apkPath, String packageName, int type)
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
  
  public final void onClick(View view)
  {
    // Values are from the row at bind time, not the current cursor position.
    adapter.activity.onAppSelected(appName, version, size, apkPath, packageName, type);
  }
}
