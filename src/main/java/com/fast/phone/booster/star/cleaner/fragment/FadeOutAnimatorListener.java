/*
 * When its animator ends, it hides the boost result view and resets the fragment's boost result.
 * It then schedules BoostFinishRunnable, which opens the finish screen, 200 ms later.
 */
package com.fast.phone.booster.star.cleaner.fragment;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

final class FadeOutAnimatorListener implements Animator.AnimatorListener {
  final HomeFragment fragment;

  FadeOutAnimatorListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public final void onAnimationEnd(Animator animator) {
    fragment.boostResultView.setVisibility(View.GONE);
    HomeFragment.resetBoostResult(this.fragment);
    // The Handler is created on the thread running this callback, so the runnable runs on that
    // thread after the delay.
    new Handler().postDelayed(new BoostFinishRunnable(this), 200L);
  }

  public final void onAnimationCancel(Animator animator) {
  }

  public final void onAnimationRepeat(Animator animator) {
  }

  public final void onAnimationStart(Animator animator) {

  }

}
