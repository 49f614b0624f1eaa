package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;
import android.view.animation.Animation;

final class FadeOutListener implements Animation.AnimationListener {
    final CleanActivity activity;

    FadeOutListener(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationStart(Animation animation) {
    }

    /**
     * Either view may be unset. slideLoadingLayoutDown runs in every case, but only after whichever views
     * exist are hidden.
     */
    public final void onAnimationEnd(Animation animation) {
        if (this.activity.listView != null) {
            this.activity.listView.setVisibility(View.GONE);
        }

        if (this.activity.timeProgressLayout != null) {
            this.activity.timeProgressLayout.setVisibility(View.GONE);
        }

        CleanActivity.slideLoadingLayoutDown(this.activity);
    }

    public final void onAnimationRepeat(Animation animation) {
    }
}
