/*
 * Click handler that turns the lock screen feature on, opens SettingsActivity and finishes the
 * result screen; unlike LockscreenEnableClickListener, it shows no toast and sends no event.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.view.View;

import com.fw.basemodules.util.SystemUtils;

final class SettingsClickListener
  implements View.OnClickListener
{
  final BoostFinishActivity activity;
  
  SettingsClickListener(BoostFinishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    SystemUtils.setLockScreenEnabled(this.activity.getApplicationContext(), true);
    this.activity.startActivity(new Intent(this.activity, SettingsActivity.class));
    this.activity.finish();
  }
}
