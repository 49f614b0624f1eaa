package com.fast.phone.booster.star.cleaner.fragment;

import android.content.Intent;

import com.fast.phone.booster.star.cleaner.activity.CleanActivity;

final class CleanLaunchRunnable implements Runnable {
  final HomeFragment fragment;

  CleanLaunchRunnable(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void run() {
    // fragment.getActivity() must still return a context when this runs, or the Intent cannot be
    // built.
    fragment.startActivity(new Intent(fragment.getActivity(), CleanActivity.class));
  }
}
