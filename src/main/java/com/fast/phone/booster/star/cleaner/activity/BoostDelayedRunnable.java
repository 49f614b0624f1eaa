/*
 * Delayed step posted by BoostRepeatAnimationListener in power-boost mode. It moves the owning
 * activity on to animate the next app.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class BoostDelayedRunnable implements Runnable {

    final BoostRepeatAnimationListener parent;

    BoostDelayedRunnable(BoostRepeatAnimationListener parent) {
        super();
        this.parent = parent;
    }

    public final void run() {
        this.parent.activity.animateNextApp();
    }

}
