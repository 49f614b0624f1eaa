/*
 * Fills the boost result summary around its result animation. At start it shows cleanedSizeInfo
 * and picks text for cleanedSize and cleanedInfoSummary from totalBoosted, pageFrom and
 * directFinish. At the end it posts BoostFinishDelayedTask, which chooses what happens next.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.os.Handler;
import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.phone.star.clean.R;

/**
 * Fills in the result text based on pageFrom; onAnimationEnd then schedules the follow-up task.
 */
final class BoostFinishStateListener
  extends AnimatorListenerAdapter
{
  final BoostFinishActivity activity;
  
  BoostFinishStateListener(BoostFinishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onAnimationCancel(Animator animation) {}
  
  @Override
  public final void onAnimationStart(Animator animation)
  {
    this.activity.cleanedSizeInfo.setVisibility(View.VISIBLE);
    // A positive boosted size takes precedence over every pageFrom branch, which runs only when
    // nothing was freed.
    if (this.activity.totalBoosted > 0L)
    {
      String[] sizeParts = AppUtils.formatSizeParts(this.activity.totalBoosted);
      AppUtils.highlightText(this.activity, this.activity.cleanedSize, 1.0F, sizeParts[0], sizeParts[0] + sizeParts[1], R.color.theme_color_accent);
      return;
    }
    // pageFrom must be non-null here. On the cooler page, directFinish hides the size; otherwise a
    // fixed 60s value is highlighted with cleanedSummaryRes.
    if (this.activity.pageFrom.equalsIgnoreCase("PAGE_COOLER"))
    {
      if (this.activity.directFinish)
      {
        this.activity.cleanedSize.setVisibility(View.GONE);
        this.activity.cleanedInfoSummary.setText(R.string.cooling_completed);
        return;
      }
      this.activity.cleanedSize.setVisibility(View.VISIBLE);
      this.activity.cleanedInfoSummary.setText(this.activity.cleanedSummaryRes);
      AppUtils.highlightText(this.activity, this.activity.cleanedSize, 1.0F, "60", "60s", R.color.theme_color_accent);
      return;
    }
    // The notification-clean page rebuilds activity.entries here, before the list slides in; when
    // directFinish is false the size and summary are left unchanged.
    if (this.activity.pageFrom.equalsIgnoreCase("PAGE_NOTIFICATION_CLEAN"))
    {
      this.activity.entries = this.activity.createEntries();
      if (this.activity.directFinish)
      {
        this.activity.cleanedSize.setVisibility(View.GONE);
        this.activity.cleanedInfoSummary.setText(R.string.all_cleaned);
      }
    }
    else
    {
      // Every page other than cooler and notification-clean hides the size; PAGE_CLEAN gets the
      // junk-files text and any other value gets the process-clean title, with names compared
      // ignoring case.
      int textRes = R.string.process_clean_done_title2;
      if (this.activity.pageFrom.equalsIgnoreCase("PAGE_CLEAN")) {
        textRes = R.string.junk_files_cleaned;
      }
      this.activity.cleanedSize.setVisibility(View.GONE);
      this.activity.cleanedInfoSummary.setText(textRes);
    }
  }
  
  @Override
  public final void onAnimationEnd(Animator animation)
  {
    // new Handler() binds to the calling thread's looper, so the follow-up runs on that thread
    // after a one-second pause.
    new Handler().postDelayed(new BoostFinishDelayedTask(this), 1000L);
  }
}
