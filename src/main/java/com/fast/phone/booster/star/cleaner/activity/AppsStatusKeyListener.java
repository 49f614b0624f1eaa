/*
 * Runs the filter and hides the keyboard when Enter is pressed in the search field. Only
 * ACTION_DOWN of Enter returns true, which consumes it; ACTION_UP and every other key return false
 * and go on to the default handling.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.KeyEvent;
import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;

final class AppsStatusKeyListener
  implements View.OnKeyListener
{
  final AppsStatusManagerActivity activity;
  
  AppsStatusKeyListener(AppsStatusManagerActivity activity)
  {
    this.activity = activity;
  }
  
  public final boolean onKey(View view, int keyCode, KeyEvent event)
  {
    boolean handled = false;
    // Enter key pressed: run the search and hide the keyboard
    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
    {
      // The key is still consumed when the search field is null, but no filtering happens.
      if (activity.searchEdit != null)
      {
        String query = activity.searchEdit.getText().toString();
        AppsStatusManagerActivity.filterApps(activity, query);
        AppUtils.hideKeyboard(activity);
      }
      handled = true;
    }
    return handled;
  }
}
