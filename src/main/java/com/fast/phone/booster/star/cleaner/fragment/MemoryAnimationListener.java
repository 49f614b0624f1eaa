package com.fast.phone.booster.star.cleaner.fragment;

import android.view.View;

final class MemoryAnimationListener implements com.e.a.b_2 {
  final HomeFragment fragment;
  final long usedBytes;

  MemoryAnimationListener(HomeFragment fragment, long usedBytes) {
    this.fragment = fragment;
    this.usedBytes = usedBytes;
  }

  @Override
  public final void a() {
  }

  @Override
  public final void a(com.e.a.a_2 animation) {
    fragment.memoryNoticeText.setVisibility(View.VISIBLE);
  }

  @Override
  public final void b(com.e.a.a_2 animation) {
    // Maps bytes above 1 GB onto 10 MB steps, offset by 100. For example, 1.5 GB used gives 512 MB
    // / 10 MB = 51, plus 100 = 151. Under 1 GB the result falls below 100.
    HomeFragment.countUpMemoryNotice(fragment,
        (int) ((usedBytes - 1024 * 1024 * 1024L) / (1024 * 1024 * 10)) + 100);
  }
}
