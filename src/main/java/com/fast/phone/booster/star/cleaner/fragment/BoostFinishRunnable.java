/*
 * Runs once the boost result has faded out. It opens BoostFinishActivity with the fragment's total
 * boosted memory and a PAGE_HOME source tag, then stores the current time as the last shortcut
 * boost clean time.
 */
package com.fast.phone.booster.star.cleaner.fragment;

import android.app.Activity;
import android.content.Intent;

import com.fast.phone.booster.star.cleaner.activity.BoostFinishActivity;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;

final class BoostFinishRunnable implements Runnable {
  final FadeOutAnimatorListener owner;

  BoostFinishRunnable(FadeOutAnimatorListener fadeOutAnimatorListener) {
    this.owner = fadeOutAnimatorListener;
  }

  @Override public final void run() {
    final Activity activity = owner.fragment.getActivity();
    long totalBoosted = owner.fragment.totalBoostedMemory;
    // When the fragment has no activity, no screen opens, but the timestamp below is still written
    // with a fresh getActivity() call.
    if (activity != null) {
      final Intent intent = new Intent();
      intent.setClass(activity, BoostFinishActivity.class);
      intent.putExtra("TOTAL_BOOSTED_MEMORY", totalBoosted);
      intent.putExtra("PAGE_FROM", "PAGE_HOME");
      activity.startActivity(intent);
    }

    AppUtils.setLastShortcutBoostCleanTime(owner.fragment.getActivity(), System.currentTimeMillis());
  }
}
