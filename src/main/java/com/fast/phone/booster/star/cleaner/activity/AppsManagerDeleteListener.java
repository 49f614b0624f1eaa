package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerUtils;
import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.fast.phone.booster.star.cleaner.view.ActionDialog;

/**
 * Click handler for the uninstall entry of an app's action dialog. It only acts when action is 1;
 * any other value leaves the dialog open and does nothing.
 */
final class AppsManagerDeleteListener
  implements View.OnClickListener
{
  final AppsManagerActivity activity;
  final int action;
  final String packageName;
  final ActionDialog dialog;
  
  AppsManagerDeleteListener(AppsManagerActivity paramAppsManagerActivity, int paramAction, String paramPackageName, ActionDialog paramActionDialog)
  {
    activity = paramAppsManagerActivity;
    action = paramAction;
    packageName = paramPackageName;
    dialog = paramActionDialog;
  }
  
  public final void onClick(View paramView)
  {
    // The uninstall starts before the dialog is dismissed and the event is logged, so a tap on the
    // dimmed entry of a non-uninstallable app has no effect.
    if (action == 1)
    {
      AppsManagerUtils.uninstallApp(activity, packageName);
      dialog.dismiss();
      EventLogger.logEvent(activity, "appsmanager", "uninstall");
    }
  }
}
