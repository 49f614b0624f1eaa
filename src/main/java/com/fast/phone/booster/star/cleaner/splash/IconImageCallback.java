package com.fast.phone.booster.star.cleaner.splash;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.f.a.bl;
import com.phone.star.clean.R;

final class IconImageCallback implements bl {
    final SplashAdController controller;

    IconImageCallback(SplashAdController splashAdController) {
        this.controller = splashAdController;
    }

    /**
     * The icon is shown both on the overlay and in the egg view used by the menu item.
     */
    public final void a(Bitmap bitmap) {
        this.controller.iconImage.setImageBitmap(bitmap);
        ((ImageView) this.controller.eggView.findViewById(R.id.egg_ad_icon)).setImageBitmap(bitmap);
    }

    public final void a() {
    }
}
