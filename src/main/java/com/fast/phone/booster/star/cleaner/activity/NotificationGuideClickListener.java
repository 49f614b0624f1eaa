/*
 * Click handler on the boost result screen that opens NotificationCleanerGuideActivity, then
 * finishes the result screen so it is not left on the back stack.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.view.View;

final class NotificationGuideClickListener
  implements View.OnClickListener
{
  final BoostFinishActivity activity;
  
  NotificationGuideClickListener(BoostFinishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, NotificationCleanerGuideActivity.class);
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
