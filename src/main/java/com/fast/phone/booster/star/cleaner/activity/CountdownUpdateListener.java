/*
 * Drives the countdown before an automatic clean. Each frame moves the countdown bar, the seconds
 * label and the bottom progress to the animated value, which runs from 0 to 100 in whole numbers.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.ValueAnimator;
import android.view.View;

import com.phone.star.clean.R;

final class CountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CleanActivity activity;

    CountdownUpdateListener(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        if (animator != null) {
            int progress = (Integer) animator.getAnimatedValue();
            if (this.activity.timeProgressLayout != null) {
                this.activity.timeProgressBar.setProgress(progress);
            }
            // The label changes only at multiples of 25: 0 shows 4, 25 shows 3, 50 shows 2, 75
            // shows 1 and 100 shows 0.
            if (progress % 25 == 0 && this.activity.timeProgressText != null) {
                this.activity.timeProgressText.setText("" + (4 - progress / 25));
            }

            if (this.activity.stopButtonText != null) {
                this.activity.stopButtonText.setVisibility(View.VISIBLE);
                this.activity.stopButtonText.setText(R.string.clean_now_count_time);
            }

            // The bottom progress follows the countdown as progress out of 100; for example, 40
            // maps to 40 of 100.
            this.activity.updateProgressFromSize(progress, 100L);
        }
    }
}
