/*
 * Wraps one CleanerPanel's refresh call in a Runnable so it can be posted or scheduled.
 */
package com.fast.phone.booster.star.cleaner.splash;

import com.fast.phone.booster.star.cleaner.view.CleanerPanel;

public final class ViewCallRunnable implements Runnable {
	final CleanerPanel target;

	public ViewCallRunnable (CleanerPanel panel) {
		target = panel;
	}

	@Override
	public final void run () {
		target.refresh();
	}
}
