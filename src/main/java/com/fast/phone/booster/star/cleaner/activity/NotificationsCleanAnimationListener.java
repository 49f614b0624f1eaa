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
	 * Each start replaces fadeInAnimator, fading resultText from 0.2 to 1.0 alpha over 600 ms.
	 */
	@Override
	public final void onAnimationStart(Animator animator) {
		this.activity.resultLayout.setVisibility(View.VISIBLE);
		this.activity.fadeInAnimator = ObjectAnimator.ofFloat(this.activity.resultText, "alpha",
				new float[] { 0.2F, 1.0F }).setDuration(600L);
		this.activity.fadeInAnimator.start();
		this.activity.resultText.setVisibility(View.VISIBLE);
	}
}
