/*
 * Picasso target for the ad icon. It puts the bitmap into the splash icon view and into the
 * egg_ad_icon view inside the egg layout, which is used as a menu item's action view. A failed
 * load leaves both views as they were.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.phone.star.clean.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

final class IconImageCallback implements Target {
    final SplashAdController controller;

    IconImageCallback(SplashAdController splashAdController) {
        this.controller = splashAdController;
    }

    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        this.controller.iconImage.setImageBitmap(bitmap);
        ((ImageView) this.controller.eggView.findViewById(R.id.egg_ad_icon)).setImageBitmap(bitmap);
    }

    public final void onBitmapFailed(Drawable errorDrawable) {
    }

    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
