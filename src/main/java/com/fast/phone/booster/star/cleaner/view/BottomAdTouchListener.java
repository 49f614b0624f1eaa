/*
 * A touch listener for the bottom ad of LockPatternOverlay; it reads the overlay's package name,
 * context, ad and ad id.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.MemoryBooster;
import com.fw.basemodules.ad.display.AdShower;

import java.util.HashSet;

final class BottomAdTouchListener implements View.OnTouchListener {

	final LockPatternOverlay owner;

	BottomAdTouchListener(LockPatternOverlay owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Acts only on finger up. It processes the locked package, logs the bottom ad click, then
		// closes the overlay 500 ms later.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			HashSet<String> packages = new HashSet<String>();
			// A one-element set, since killProcesses takes a set.
			packages.add(this.owner.packageName);
			MemoryBooster.killProcesses(this.owner.context, packages);
			AdShower.logClick(this.owner.context, this.owner.bottomNativeAd, 16, 1, this.owner.bottomAdId);
			// The Handler binds to the looper of the thread that delivers the touch, so the close
			// runs on that thread.
			new Handler().postDelayed(new CloseOverlayRunnable(this), 500L);
		}
		// Returning false leaves the touch unconsumed, so the ad's own click handling still runs.
		return false;
	}
}
