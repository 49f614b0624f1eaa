/*
 * Opens BoostActivity from the home fragment and passes a view_id extra of 10 to the launched
 * screen.
 */
package com.fast.phone.booster.star.cleaner.fragment;

import android.content.Intent;

import com.fast.phone.booster.star.cleaner.activity.BoostActivity;

final class BoostLaunchRunnable implements Runnable {
  final HomeFragment fragment;

  BoostLaunchRunnable(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void run() {
    fragment.startActivity(new Intent(fragment.getActivity(), BoostActivity.class)
        .putExtra("view_id", 10));
  }
}
