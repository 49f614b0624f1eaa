package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.view.View;

final class AppsStatusTab1ClickListener
  implements View.OnClickListener
{
  final BoostFinishActivity activity;
  
  AppsStatusTab1ClickListener(BoostFinishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, AppsStatusManagerActivity.class);
    // PAGE_TARGET 1 matches this Tab1 listener; the Tab2 listener sends 2 to the same activity.
    intent.putExtra("PAGE_TARGET", 1);
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
