/*
 * Click handler for the lock screen guide on the boost result screen: it turns the lock screen
 * feature on through the application context, shows a short success toast, sends a
 * lockscreen_guide open event and then closes the result screen.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;
import android.widget.Toast;

import com.fast.phone.booster.star.cleaner.splash.EventTracker;
import com.fw.basemodules.util.SystemUtils;
import com.phone.star.clean.R;

final class LockscreenEnableClickListener
  implements View.OnClickListener
{
  final BoostFinishActivity activity;
  
  LockscreenEnableClickListener(BoostFinishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    SystemUtils.setLockScreenEnabled(this.activity.getApplicationContext(), true);
    Toast.makeText(this.activity, this.activity.getString(R.string.enabled_successfully), Toast.LENGTH_SHORT).show();
    EventTracker.getInstance(this.activity).sendEvent("lockscreen_guide", "clean_finish", "open");
    this.activity.finish();
  }
}
