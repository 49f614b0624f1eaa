/*
 * Per-frame update listener that writes the animated integer into the memory notice text. Mode 1
 * treats the value as a count of 10 MiB units, formats it with AppUtils.formatSizeParts and uses
 * the low-score color. Other modes show it as a plain MB figure, gray below 300 and in the
 * low-score color from 300 up. An exception during any update is swallowed, so that frame is
 * simply skipped.
 */
package com.fast.phone.booster.star.cleaner.fragment;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.nineoldandroids.animation.ValueAnimator;
import com.phone.star.clean.R;

final class MemoryValueListener implements ValueAnimator.AnimatorUpdateListener {
  final HomeFragment fragment;
  final int mode;

  MemoryValueListener(HomeFragment fragment, int mode) {
    this.fragment = fragment;
    this.mode = mode;
  }

  @Override public final void onAnimationUpdate(ValueAnimator animation) {
    try {
      if (mode == 1) {
        // The 1024L factor makes the product a long, so a value of 3 gives 3 * 10485760 = 31457280
        // bytes without int overflow.
        String[] values =
            AppUtils.formatSizeParts(((Integer) animation.getAnimatedValue()) * 1024L * 1024 * 10);
        AppUtils.highlightText(
            fragment.getActivity(), fragment.memoryNoticeText, 1.6f, values[0], values[0] + values[1], R.color.progress_score_low);
      } else {
        int value = ((int) animation.getAnimatedValue());
        AppUtils.highlightText(
            fragment.getActivity(), fragment.memoryNoticeText, 1.6f, String.valueOf(value), value + "MB",
            value < 300 ? R.color.home_notice_txt_gray : R.color.progress_score_low);
        // The whole text color follows the same threshold, so 299 is gray and 300 switches to the
        // low-score color.
        fragment.memoryNoticeText.setTextColor(value < 300
            ? fragment.getResources().getColor(R.color.home_notice_txt_gray)
            : fragment.getResources().getColor(R.color.progress_score_low));
      }
    } catch (Exception e) {
    }
  }
}
