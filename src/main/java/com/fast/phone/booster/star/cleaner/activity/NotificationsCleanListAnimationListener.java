package com.fast.phone.booster.star.cleaner.activity;

import android.view.animation.Animation;

final class NotificationsCleanListAnimationListener implements Animation.AnimationListener {
	 final NotificationsCleanActivity activity;

	NotificationsCleanListAnimationListener(NotificationsCleanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {}

	/**
	 * Items are cleared only when the list animation ends, so rows stay visible while it plays.
	 * fadeOutAnimationLayout runs after the adapter is notified.
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		this.activity.adapter.clearItems();
		this.activity.adapter.notifyDataSetChanged();
		this.activity.fadeOutAnimationLayout();
	}

	@Override
	public final void onAnimationStart(Animation animation) {}
}
