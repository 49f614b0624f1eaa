package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.view.View;

final class AppsStatusTab2ClickListener
  implements View.OnClickListener
{
  final BoostFinishActivity activity;
  
  AppsStatusTab2ClickListener(BoostFinishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, AppsStatusManagerActivity.class);
    // PAGE_TARGET 2 matches this Tab2 listener; the Tab1 listener sends 1 to the same activity.
    intent.putExtra("PAGE_TARGET", 2);
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
