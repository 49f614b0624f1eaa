package com.fast.phone.booster.star.cleaner.activity;

import android.os.Handler;

/**
 * When an app's animation ends, moves to the next app at once. If powerBoost is set, it
 * waits animationDuration milliseconds first.
 */
final class BoostRepeatAnimationListener implements com.e.a.b_2 {

    final BoostActivity activity;

    BoostRepeatAnimationListener(BoostActivity activity) {
        super();
        this.activity = activity;
    }

    public final void a(com.e.a.a_2 animation) {

    }

    public final void b(com.e.a.a_2 animation) {
        if (!this.activity.powerBoost) {
            this.activity.animateNextApp();
        } else {
            BoostDelayedRunnable runnable = new BoostDelayedRunnable(this);
            new Handler().postDelayed(runnable, this.activity.animationDuration);
        }
    }

    public final void a() {
    }

}
