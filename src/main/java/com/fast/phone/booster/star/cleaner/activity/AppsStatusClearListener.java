/*
 * The clear button empties the search field; setting the text fires any TextWatcher attached to
 * that field.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class AppsStatusClearListener
  implements View.OnClickListener
{
  final AppsStatusManagerActivity activity;
  
  AppsStatusClearListener(AppsStatusManagerActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    activity.searchEdit.setText("");
  }
}
