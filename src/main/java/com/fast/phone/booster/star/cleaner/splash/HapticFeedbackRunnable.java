/*
 * Wraps a virtual-key haptic pulse on one view as a Runnable for posting.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.view.HapticFeedbackConstants;
import android.view.View;

final class HapticFeedbackRunnable implements Runnable {
	final View view;

	HapticFeedbackRunnable (View view) {
		this.view = view;
	}

	@Override
	public final void run () {
		// The flags bypass the view's and system haptic settings.
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
				HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
						| HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
	}
}
