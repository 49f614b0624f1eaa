/*
 * Task that SplashAdController posts 4 seconds after the ad shows; running it starts the egg
 * animation, which ends the ad.
 */
package com.fast.phone.booster.star.cleaner.splash;

final class AutoHideRunnable implements Runnable {
    final SplashAdController controller;

    AutoHideRunnable(SplashAdController splashAdController) {
        this.controller = splashAdController;
    }

    public final void run() {
        this.controller.startEggAnimation();
    }
}
