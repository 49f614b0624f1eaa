/*
 * Runnable that calls HomeFragment.showDefaultNotice on its fragment when it runs.
 */
package com.fast.phone.booster.star.cleaner.fragment;

final class RefreshRunnable implements Runnable {
  final HomeFragment fragment;

  RefreshRunnable(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void run() {
    HomeFragment.showDefaultNotice(this.fragment);
  }
}
