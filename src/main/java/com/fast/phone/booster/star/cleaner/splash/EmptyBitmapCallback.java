package com.fast.phone.booster.star.cleaner.splash;

import android.graphics.Bitmap;

import com.f.a.bl;

/**
 * Both methods do nothing, so any result passed to this callback is dropped.
 */
final class EmptyBitmapCallback implements bl {
	@Override
	public final void a (Bitmap bitmap) {
	}

	@Override
	public final void a () {
	}
}
