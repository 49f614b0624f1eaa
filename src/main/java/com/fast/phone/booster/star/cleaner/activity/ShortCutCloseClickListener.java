/*
 * Close-button handler for the shortcut boost screen that just finishes the activity and opens no
 * other screen.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class ShortCutCloseClickListener
  implements View.OnClickListener
{
  final BoostShortCutActivity activity;
  
  ShortCutCloseClickListener(BoostShortCutActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
