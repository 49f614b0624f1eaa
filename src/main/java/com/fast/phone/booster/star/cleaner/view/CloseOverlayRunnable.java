/*
 * Sends message 4 to the handler of the touch listener's owner, then dismisses that owner.
 */
package com.fast.phone.booster.star.cleaner.view;

final class CloseOverlayRunnable implements Runnable {

	final BottomAdTouchListener touchListener;

	CloseOverlayRunnable(BottomAdTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public void run() {
		touchListener.owner.handler.sendEmptyMessage(4);
		touchListener.owner.dismiss();
	}
}
