/*
 * Picasso target for the ad's cover image. On load it puts the bitmap into both the ad image and
 * the background image. It then posts CoverImageRunnable on the background view, so the Blur step
 * runs in a later pass of the main loop. A failed load leaves both views unchanged.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

final class CoverImageCallback implements Target {
    final SplashAdController controller;

    CoverImageCallback(SplashAdController splashAdController) {
        this.controller = splashAdController;
    }

    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        this.controller.adImage.setImageBitmap(bitmap);
        this.controller.bgImage.setImageBitmap(bitmap);
        this.controller.bgImage.post(new CoverImageRunnable(this));
    }

    public final void onBitmapFailed(Drawable errorDrawable) {
    }

    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
