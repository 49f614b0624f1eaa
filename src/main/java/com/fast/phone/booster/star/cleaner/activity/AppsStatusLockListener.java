/*
 * A lock-button click checks the prerequisites in order. With no app-lock pattern it opens the
 * create-pattern screen; with no usage access it opens the guide. Only when both are present does
 * it call changeMode(activity, 1), and each click runs exactly one branch.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.UsageAccessHelper;

final class AppsStatusLockListener
  implements View.OnClickListener
{
  final AppsStatusManagerActivity activity;
  
  AppsStatusLockListener(AppsStatusManagerActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    if (!AppUtils.hasAppLockPattern(activity))
    {
      Intent intent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, activity, LockPatternActivity.class);
      
      activity.startActivity(intent);
    }
    else if (!UsageAccessHelper.hasUsageAccess(activity))
    {
      activity.startActivity(new Intent(activity, AppLockUsageAccessGuideActivity.class));
    }
    else
    {
      AppsStatusManagerActivity.changeMode(activity, 1);
    }
  }
}
