package com.fast.phone.booster.star.cleaner.splash;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Every method does nothing, so any result passed to this callback is dropped.
 */
final class EmptyBitmapCallback implements Target {
	@Override
	public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
	}

	@Override
	public final void onBitmapFailed(Drawable errorDrawable) {
	}

	@Override
	public final void onPrepareLoad(Drawable placeHolderDrawable) {
	}
}
