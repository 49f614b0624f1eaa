/*
 * Listener for a nineoldandroids animator. It shows the memory notice text when the animation
 * starts; when it ends, it starts a count-up on that notice from a value derived from the used
 * memory bytes.
 */
package com.fast.phone.booster.star.cleaner.fragment;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class MemoryAnimationListener extends AnimatorListenerAdapter {
  final HomeFragment fragment;
  final long usedBytes;

  MemoryAnimationListener(HomeFragment fragment, long usedBytes) {
    this.fragment = fragment;
    this.usedBytes = usedBytes;
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    fragment.memoryNoticeText.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // The value is whole 10 MiB steps above 1 GiB, plus 100. For example, 2147483648 bytes gives
    // 1073741824 / 10485760 = 102, so 202; 536870912 bytes gives -51, so 49.
    HomeFragment.countUpMemoryNotice(fragment,
        (int) ((usedBytes - 1024 * 1024 * 1024L) / (1024 * 1024 * 10)) + 100);
  }
}
