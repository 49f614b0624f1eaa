/*
 * A long press on a row toggles that app in the multi-selection and keeps activity.totalSize equal
 * to the sum of the selected apps' sizes. The press is always consumed by returning true,
 * including when the app is excluded or there is no selection manager.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.bean.AppBean;

final class AppsManagerItemLongClickListener
  implements View.OnLongClickListener
{
  final AppsManagerAdapter adapter;
  final String appName;
  final String version;
  final String apkFileName;
  final long size;
  final String apkPath;
  final String packageName;
  final int type;
  
  AppsManagerItemLongClickListener(AppsManagerAdapter adapter, String appName, String version, String apkFileName, long size, String apkPath, String packageName, int type)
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
  
  public final boolean onLongClick(View view)
  {
    AppBean app = AppsManagerActivity.createAppBean(appName, version, size, apkPath, packageName, type);
    if ((adapter.activity.selectionManager != null) && (!adapter.activity.selectionManager.isExcluded(app.packageName)))
    {
      // The first long press outside selection mode clears any earlier selection and zeroes the
      // size total before selection mode begins.
      if (!adapter.activity.selectionMode)
      {
        adapter.activity.totalSize = 0L;
        adapter.activity.resetSelection();
        adapter.activity.selectionMode = true;
      }
      // A true result from toggle adds the size and false subtracts it. For example, selecting a
      // 20 MB app with a total of 30 gives 50, and long-pressing it again brings the total back to
      // 30.
      if (adapter.activity.selectionManager.toggle(app)) {
        adapter.activity.totalSize += size;
      } else {
        adapter.activity.totalSize -= size;
      }
      adapter.activity.updateCheckbox(view, packageName);
    }
    return true;
  }
}
