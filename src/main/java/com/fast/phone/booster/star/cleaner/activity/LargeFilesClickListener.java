/*
 * Click handler on the boost result screen that starts LargeFilesActivity, then finishes the
 * result screen so it is not left on the back stack.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.view.View;

final class LargeFilesClickListener
  implements View.OnClickListener
{
  final BoostFinishActivity activity;
  
  LargeFilesClickListener(BoostFinishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, LargeFilesActivity.class);
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
