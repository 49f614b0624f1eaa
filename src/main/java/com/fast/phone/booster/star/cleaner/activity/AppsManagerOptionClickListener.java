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
  
  AppsManagerOptionClickListener(AppsManagerAdapter paramAppsManagerAdapter, int paramPosition, String paramAppName, String paramVersion, String paramApkFileName, long paramSize, String paramApkPath, String paramPackageName, int paramType)
  {
    adapter = paramAppsManagerAdapter;
    position = paramPosition;
    appName = paramAppName;
    version = paramVersion;
    apkFileName = paramApkFileName;
    size = paramSize;
    apkPath = paramApkPath;
    packageName = paramPackageName;
    type = paramType;
  }
  
  public final void onClick(View paramView)
  {
    // Values are from the row at bind time, not the current cursor position.
    adapter.activity.onAppSelected(appName, version, size, apkPath, packageName, type);
  }
}
