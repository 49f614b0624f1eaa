package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerUtils;
import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.fast.phone.booster.star.cleaner.view.ActionDialog;

/**
 * Click handler for the uninstall entry of an app's action dialog. It only acts when appType is 1;
 * any other value leaves the dialog open and does nothing.
 */
final class AppsManagerUninstallListener
  implements View.OnClickListener
{
  final AppsManagerActivity activity;
  final int appType;
  final String packageName;
  final ActionDialog dialog;
  
  AppsManagerUninstallListener(AppsManagerActivity activity, int appType, String packageName, ActionDialog dialog)
  {
    this.activity = activity;
    this.appType = appType;
    this.packageName = packageName;
    this.dialog = dialog;
  }
  
  public final void onClick(View view)
  {
    // The uninstall starts before the dialog is dismissed and the event is logged, so a tap on the
    // dimmed entry of a non-uninstallable app has no effect.
    if (appType == 1)
    {
      AppsManagerUtils.uninstallApp(activity, packageName);
      dialog.dismiss();
      EventLogger.logEvent(activity, "appsmanager", "uninstall");
    }
  }
}
