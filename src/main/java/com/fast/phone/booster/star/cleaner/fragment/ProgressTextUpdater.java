/*
 * Update listener that shows the animator's current value as a percentage in the given text view;
 * for example, 42 becomes "42%".
 */
package com.fast.phone.booster.star.cleaner.fragment;

import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;

final class ProgressTextUpdater implements ValueAnimator.AnimatorUpdateListener {
  final HomeFragment fragment;
  final TextView percentText;

  ProgressTextUpdater(HomeFragment fragment, TextView percentText) {
    this.fragment = fragment;
    this.percentText = percentText;
  }

  @Override public final void onAnimationUpdate(ValueAnimator progressAnim) {
    // The cast requires the animator to produce Integer values; any other type throws
    // ClassCastException.
    int progress = ((Integer) progressAnim.getAnimatedValue());
    percentText.setText(progress + "%");
  }
}
