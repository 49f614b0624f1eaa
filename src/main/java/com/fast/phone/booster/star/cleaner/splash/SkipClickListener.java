/*
 * Click handler for the skip text; it ends the splash ad early by starting the same egg animation
 * the auto-hide timer would.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {
    final SplashAdController controller;

    SkipClickListener(SplashAdController splashAdController) {
        this.controller = splashAdController;
    }

    public final void onClick(View view) {
        this.controller.startEggAnimation();
    }
}
