package com.fast.phone.booster.star.cleaner.splash;

final class CoverImageRunnable implements Runnable {
    final CoverImageCallback callback;

    CoverImageRunnable(CoverImageCallback coverImageCallback) {
        this.callback = coverImageCallback;
    }

    /**
     * Failures are logged and ignored, and the background keeps the plain cover bitmap.
     */
    public final void run() {
        try {
            d.a.a.a_2.a(this.callback.controller.activity).a().b().a(this.callback.controller.bgImage).a(this.callback.controller.bgImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
