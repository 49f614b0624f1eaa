/*
 * Click handler that starts LockPatternActivity with the create-pattern action, so the user can
 * set a new lock pattern; the settings activity stays open underneath.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.view.View;

final class AppLockSettingsClickListener
  implements View.OnClickListener
{
  final AppLockSettingsActivity activity;
  
  AppLockSettingsClickListener(AppLockSettingsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, this.activity, LockPatternActivity.class);
    this.activity.startActivity(intent);
  }
}
