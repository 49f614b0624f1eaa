package com.fast.phone.booster.star.cleaner.splash;

import android.graphics.Bitmap;

import com.f.a.bl;

final class CoverImageCallback implements bl {
    final SplashAdController controller;

    CoverImageCallback(SplashAdController splashAdController) {
        this.controller = splashAdController;
    }

    /**
     * The same bitmap fills both the ad and the background. The background step is posted so it
     * runs after the view update.
     */
    public final void a(Bitmap bitmap) {
        this.controller.adImage.setImageBitmap(bitmap);
        this.controller.bgImage.setImageBitmap(bitmap);
        this.controller.bgImage.post(new CoverImageRunnable(this));
    }

    public final void a() {
    }
}
