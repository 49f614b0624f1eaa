/*
 * Bundles the fragment with startScan's forceShow flag, so TemperatureReminderListener can read
 * both after the temperature read.
 */
package com.fast.phone.booster.star.cleaner.fragment;

/**
 * The home fragment and whether the temperature notice is shown whatever the reading.
 */
final class HomeFragmentRef {
  final HomeFragment fragment;
  final boolean forceShow;

  HomeFragmentRef(HomeFragment fragment, boolean forceShow) {
    this.fragment = fragment;
    this.forceShow = forceShow;
  }
}
