/*
 * Moves to the next page by calling changeMode with activity.mode + 1, so 1 becomes 2; no upper
 * bound is checked here.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class AppsStatusNextPageListener
  implements View.OnClickListener
{
  final AppsStatusManagerActivity activity;
  
  AppsStatusNextPageListener(AppsStatusManagerActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    AppsStatusManagerActivity.changeMode(activity, activity.mode + 1);
  }
}
