package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import java.util.HashSet;

/**
 * One row of the finish list. type decides whether and how the adapter draws it.
 */
final class BoostFinishEntry
{
  public String buttonText;
  public View.OnClickListener clickListener;
  public int iconRes;
  /**
   * Read only for type 6 rows, to show app icons.
   */
  public HashSet packageNames;
  public boolean selected;
  public String summary;
  public String title;
  public int type;
  public int backgroundColor;
  final BoostFinishActivity activity;
  
  BoostFinishEntry(BoostFinishActivity activity)
  {
    this.activity = activity;
  }
}
