/*
 * Turns an animated kilobyte value into bytes for the junk size label, and can also store it as
 * the activity's reported total.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.ValueAnimator;

final class MemoryUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CleanActivity activity;
    final boolean updateTotal;

    MemoryUpdateListener(CleanActivity activity, boolean updateTotal) {
        this.activity = activity;
        this.updateTotal = updateTotal;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        // The value is in kilobytes; for example, 3 becomes 3072 bytes.
        long bytes = ((Integer) animator.getAnimatedValue()).intValue() * 1024L;
        this.activity.showJunkSize(bytes);
        // With updateTotal set, reportedSize follows every frame, so the next size message from
        // CleanHandler starts counting from the value shown.
        if (this.updateTotal) {
            this.activity.reportedSize = bytes;
        }
    }
}
