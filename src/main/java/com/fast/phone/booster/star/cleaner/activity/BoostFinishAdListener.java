package com.fast.phone.booster.star.cleaner.activity;

import com.e.a.a_2;
import com.e.a.b_2;

final class BoostFinishAdListener
  implements b_2
{
  final BoostFinishActivity activity;
  
  BoostFinishAdListener(BoostFinishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void a() {}
  
  @Override
  public final void a(a_2 animation) {}
  
  @Override
  public final void b(a_2 animation)
  {
    // Loads an ad, passing true, only while adShown is false; once an ad is shown this does
    // nothing.
    if (!this.activity.adShown) {
      this.activity.loadAd(true);
    }
  }
}
