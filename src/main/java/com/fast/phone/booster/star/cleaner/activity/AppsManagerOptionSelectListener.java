/*
 * A click on a row's option area outside selection mode makes that app the selection on its own.
 * The selection is reset and the app is toggled in. Unlike a long press, this leaves totalSize and
 * selectionMode unchanged.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.bean.AppBean;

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
  
  AppsManagerOptionSelectListener(AppsManagerAdapter adapter, String appName, String version, String apkFileName, long size, String apkPath, String packageName, int type)
  {
    this.adapter = adapter;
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
    AppBean app = AppsManagerActivity.createAppBean(appName, version, size, apkPath, packageName, type);
    // The reset must come before the toggle so the toggle acts on a fresh selection and does not
    // take out an app that was already selected.
    adapter.activity.resetSelection();
    adapter.activity.selectionManager.toggle(app);
  }
}
