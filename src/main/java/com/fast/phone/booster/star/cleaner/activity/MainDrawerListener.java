/*
 * Relays drawer events to activity.drawerListener, reading that field on every event so replacing
 * it on the activity takes effect without re-registering; onDrawerStateChanged keeps
 * SimpleDrawerListener's empty default.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Forwards the slide, open and close callbacks unchanged to activity.drawerListener.
 */
final class MainDrawerListener extends DrawerLayout.SimpleDrawerListener {
	final MainActivity activity;

	MainDrawerListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDrawerSlide(View view, float offset) {
		this.activity.drawerListener.onDrawerSlide(view, offset);
	}

	@Override
	public final void onDrawerOpened(View view) {
		this.activity.drawerListener.onDrawerOpened(view);
	}

	@Override
	public final void onDrawerClosed(View view) {
		this.activity.drawerListener.onDrawerClosed(view);
	}
}
