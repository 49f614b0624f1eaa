/*
 * Click handler on the boost result screen that opens AppsStatusManagerActivity on its ignore-list
 * page, then finishes the result screen so Back does not return to it.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.view.View;

final class IgnoreListClickListener
  implements View.OnClickListener
{
  final BoostFinishActivity activity;
  
  IgnoreListClickListener(BoostFinishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, AppsStatusManagerActivity.class);
    // PAGE_TARGET 1 opens the ignore list; AppsLockerClickListener sends 2 to the same activity.
    intent.putExtra("PAGE_TARGET", 1);
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
