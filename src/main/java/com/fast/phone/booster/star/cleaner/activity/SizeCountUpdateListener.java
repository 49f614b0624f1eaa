/*
 * Animates the scan readout. It maps the animated progress to an elapsed value and picks the item
 * name to show beside it.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.ValueAnimator;

import com.fast.phone.booster.star.cleaner.bean.CacheItem;

final class SizeCountUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CleanActivity activity;
    final long duration;
    final float total;

    SizeCountUpdateListener(CleanActivity activity, long duration, float total) {
        this.activity = activity;
        this.duration = duration;
        this.total = total;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        // The float is truncated; for example, 49.8 becomes 49.
        int progress = (int) ((Float) animator.getAnimatedValue()).floatValue();
        // Scales progress against total. For example, progress 50, duration 4000 and total 100
        // give 50 × 4000 / 100 = 2000.
        long current = (long) (progress * this.duration / this.total);
        String progressLabel;
        // When the first junk item has children, names come from those children; otherwise they
        // come from the top-level junkItems list.
        if (this.activity.junkItems != null && this.activity.junkItems.size() > 0
                && ((CacheItem) this.activity.junkItems.get(0)).children != null
                && ((CacheItem) this.activity.junkItems.get(0)).children.size() > 0) {
            progressLabel = CleanActivity.getItemName(progress, ((CacheItem) this.activity.junkItems.get(0)).children);
        } else {
            progressLabel = CleanActivity.getItemName(progress, this.activity.junkItems);
        }
        CleanActivity.showScanProgress(this.activity, current, progressLabel);
    }
}
