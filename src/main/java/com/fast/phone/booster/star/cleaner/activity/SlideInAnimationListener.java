/*
 * Connects the result list to its slide-in animation: at start it builds a BoostFinishEntryAdapter
 * from the activity's entries and attaches it to completeList, and at the end it rebuilds the
 * entries if a native ad has arrived but no ad card is listed.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.animation.Animation;

import java.util.Iterator;

final class SlideInAnimationListener
  implements Animation.AnimationListener
{
  final SlideInRunnable slideInRunnable;
  
  SlideInAnimationListener(SlideInRunnable slideInRunnable)
  {
    this.slideInRunnable = slideInRunnable;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // Type 1 marks the ad card, and the search stops at the first one it finds.
    if (this.slideInRunnable.activity.entryAdapter != null)
    {
      BoostFinishEntryAdapter adapter = this.slideInRunnable.activity.entryAdapter;
      boolean hasAdEntry = false;
      if (adapter.items != null)
      {
        Iterator iterator = adapter.items.iterator();
        while (iterator.hasNext())
        {
          if (((BoostFinishEntry)iterator.next()).type == 1)
          {
            hasAdEntry = true;
            break;
          }
        }
      }
      // Rebuild the entries once an ad is available and no type 1 entry is shown yet
      if ((!hasAdEntry) && (this.slideInRunnable.activity.nativeAd != null)) {
        this.slideInRunnable.activity.entryAdapter.setItems(this.slideInRunnable.activity.createEntries());
      }
    }
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation)
  {
    // A new adapter is made at each start, replacing any adapter from an earlier slide-in.
    this.slideInRunnable.activity.entryAdapter = new BoostFinishEntryAdapter(this.slideInRunnable.activity, this.slideInRunnable.activity.entries);
    this.slideInRunnable.activity.completeList.setAdapter(this.slideInRunnable.activity.entryAdapter);
  }
}
