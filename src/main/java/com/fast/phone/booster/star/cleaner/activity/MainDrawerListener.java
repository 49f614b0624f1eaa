package com.fast.phone.booster.star.cleaner.activity;

import android.support.v4.widget.t;
import android.view.View;

/**
 * Forwards every drawer callback unchanged to activity.drawerListener.
 */
final class MainDrawerListener implements t {
	final MainActivity activity;

	MainDrawerListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(View view, float offset) {
		this.activity.drawerListener.a(view, offset);
	}

	@Override
	public final void a(View view) {
		this.activity.drawerListener.a(view);
	}

	@Override
	public final void b(View view) {
		this.activity.drawerListener.b(view);
	}
}
