/*
 * Runs the Blur chain on the ad background, capturing bgImage and writing the result back into the
 * same view. Any exception is printed, and the background keeps the plain bitmap.
 */
package com.fast.phone.booster.star.cleaner.splash;

final class CoverImageRunnable implements Runnable {
    final CoverImageCallback callback;

    CoverImageRunnable(CoverImageCallback coverImageCallback) {
        this.callback = coverImageCallback;
    }

    public final void run() {
        try {
            d.a.a.Blur.with(this.callback.controller.activity).async().animate().capture(this.callback.controller.bgImage).into(this.callback.controller.bgImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
