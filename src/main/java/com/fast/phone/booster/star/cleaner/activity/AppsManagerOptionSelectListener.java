package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.bean.AppBean;

/**
 * Option-area click outside selection mode. It makes the tapped app the only one toggled.
 */
final class AppsManagerOptionSelectListener
  implements View.OnClickListener
{
  final AppsManagerAdapter adapter;
  final String appName;
  final String version;
  final String apkFileName;
  final long size;
  final String apkPath;
  final String packageName;
  final int type;
  
  AppsManagerOptionSelectListener(AppsManagerAdapter paramAppsManagerAdapter, String paramAppName, String paramVersion, String paramApkFileName, long paramSize, String paramApkPath, String paramPackageName, int paramType)
  {
    adapter = paramAppsManagerAdapter;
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
    AppBean localAppBean = AppsManagerActivity.createAppBean(appName, version, size, apkPath, packageName, type);
    // Clearing first means the toggle below acts on an empty selection, so no other app stays
    // selected.
    adapter.activity.resetSelection();
    adapter.activity.selectionManager.toggle(localAppBean);
  }
}
