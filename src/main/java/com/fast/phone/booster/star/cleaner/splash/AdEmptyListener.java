/*
 * Ad listener that SplashAdController passes to AdShower.setAdListener; it holds the controller
 * but takes no action on ad events.
 */
package com.fast.phone.booster.star.cleaner.splash;

import com.fw.basemodules.ad.display.AdListener;

final class AdEmptyListener implements AdListener {
    final SplashAdController controller;

    AdEmptyListener(SplashAdController splashAdController) {
        this.controller = splashAdController;
    }

    @Override
    public final void onAdEvent() {
    }
}
