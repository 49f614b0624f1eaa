/*
 * Hides the soft keyboard on any touch of the view it is attached to. It returns false so the
 * touch still goes to the view's normal handling, such as scrolling or clicks.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.MotionEvent;
import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;

final class AppsStatusTouchListener
  implements View.OnTouchListener
{
  final AppsStatusManagerActivity activity;
  
  AppsStatusTouchListener(AppsStatusManagerActivity activity)
  {
    this.activity = activity;
  }
  
  public final boolean onTouch(View view, MotionEvent event)
  {
    AppUtils.hideKeyboard(activity);
    return false;
  }
}
