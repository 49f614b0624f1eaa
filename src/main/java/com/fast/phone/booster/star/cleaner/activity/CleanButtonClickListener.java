/*
 * Starts the junk clean when the user taps the clean button before the countdown finishes on its
 * own. It stops the countdown, resets the bottom bar and records a "junkclean"/"cleannow" event.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.EventLogger;

final class CleanButtonClickListener implements View.OnClickListener {
    final CleanActivity activity;

    CleanButtonClickListener(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The animationDone guard makes only the first tap count, because markAnimationDone runs
        // before anything else; later taps fall through and do nothing.
        if (!this.activity.animationDone) {
            this.activity.markAnimationDone();
            if (this.activity.timeAnimator != null) {
                this.activity.timeAnimator.cancel();
                this.activity.timeProgressLayout.setVisibility(View.GONE);
            }
            this.activity.startCleanOnce();
            this.activity.bottomProgressBar.setProgress(0);
            EventLogger.logEvent(this.activity, "junkclean", "cleannow");
        }
    }
}
