/*
 * Counts the junk size label with each frame and moves the bottom progress as the size falls.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.ValueAnimator;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.phone.star.clean.R;

final class SizeTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CleanActivity activity;
    final float total;

    SizeTextUpdateListener(CleanActivity activity, float total) {
        this.activity = activity;
        this.total = total;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        long animatedSize = (long) ((Float) animator.getAnimatedValue()).floatValue();
        // The first part is enlarged 1.8 times and shown in white within the joined line of the
        // first two parts.
        String[] sizeParts = AppUtils.formatSizeParts(animatedSize);
        String sizeLine = sizeParts[0] + " " + sizeParts[1];
        AppUtils.highlightText(this.activity, this.activity.junkFilesInfo, 1.8F, sizeParts[0], sizeLine, R.color.white);
        // Progress is the amount already counted off. For example, with a total of 1000 and a
        // frame at 400, it is 600 of 1000.
        this.activity.updateProgressFromSize((long) this.total - animatedSize, (long) this.total);
    }
}
