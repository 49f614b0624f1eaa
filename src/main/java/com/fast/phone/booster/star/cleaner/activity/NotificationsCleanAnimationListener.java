/*
 * Reacts only to the start of the cleaning animation it listens to, revealing the animation layout
 * and fading in the rotating image; end, repeat and cancel do nothing.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

final class NotificationsCleanAnimationListener implements Animator.AnimatorListener {
	final NotificationsCleanActivity activity;

	NotificationsCleanAnimationListener(NotificationsCleanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {}

	@Override
	public final void onAnimationEnd(Animator animator) {}

	@Override
	public final void onAnimationRepeat(Animator animator) {}

	/**
	 * Each start replaces alphaAnimator, fading rotateImage from 0.2 to 1.0 alpha over 600 ms.
	 */
	@Override
	public final void onAnimationStart(Animator animator) {
		this.activity.animationLayout.setVisibility(View.VISIBLE);
		// Only the latest animator is kept in alphaAnimator; an earlier one that is still running
		// is not cancelled here.
		this.activity.alphaAnimator = ObjectAnimator.ofFloat(this.activity.rotateImage, "alpha",
				new float[] { 0.2F, 1.0F }).setDuration(600L);
		this.activity.alphaAnimator.start();
		this.activity.rotateImage.setVisibility(View.VISIBLE);
	}
}
