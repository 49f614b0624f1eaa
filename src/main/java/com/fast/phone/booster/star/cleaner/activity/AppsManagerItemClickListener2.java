package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

/**
 * Row click handler. It passes the values captured from the cursor at bind time to onAppSelected.
 */
final class AppsManagerItemClickListener2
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
  
  AppsManagerItemClickListener2(AppsManagerAdapter paramAppsManagerAdapter, int paramPosition, String paramAppName, String paramVersion, String paramApkFileName, long paramSize, String paramApkPath, String paramPackageName, int paramType)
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
  
  /**
   * Uses the snapshot taken at bind time, not the cursor, whose position may have moved since.
   */
  public final void onClick(View paramView)
  {
    adapter.activity.onAppSelected(appName, version, size, apkPath, packageName, type);
  }
}
