/*
 * Listener that reacts only to its animator starting: it then fades the fragment's boost result
 * view from 0.2 to full alpha over 600 ms and makes the view visible.
 */
package com.fast.phone.booster.star.cleaner.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

final class FadeInAnimatorListener implements Animator.AnimatorListener {
  final HomeFragment fragment;

  FadeInAnimatorListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public final void onAnimationEnd(Animator animator) {
  }

  public final void onAnimationCancel(Animator animator) {
  }

  public final void onAnimationRepeat(Animator animator) {
  }

  public final void onAnimationStart(Animator animator) {
    ObjectAnimator.ofFloat(fragment.boostResultView, "alpha", 0.2f, 1.0f).setDuration(600L).start();
    // Both steps run in the same start callback, so the fade begins as the view becomes visible.
    fragment.boostResultView.setVisibility(View.VISIBLE);
  }
}
