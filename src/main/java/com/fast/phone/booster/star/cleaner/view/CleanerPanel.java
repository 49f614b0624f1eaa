/*
 * Adds the hint view that FloatingHintWindow builds, and removes it through the inherited hide().
 */
package com.fast.phone.booster.star.cleaner.view;

import android.content.Context;
import android.view.WindowManager;

/**
 * The hint window shown over a system settings page ("find the app and turn it on"): update()
 * shows it, refresh() takes it away.
 */
public final class CleanerPanel extends FloatingHintWindow implements UpdatableView {

	public CleanerPanel(Context context, WindowManager windowManager) {
		super(context, windowManager);
	}

	@Override
	public final void update() {
		try {
			// The shown guard makes repeated updates add the view only once. If addView throws,
			// shown stays false and the next update tries again.
			if (!shown) {
				windowManager.addView(hintView, layoutParams);
				shown = true;
			}
		} catch (Exception ignore) {
		}
	}

	public final void refresh() {
		hide();
	}
}
