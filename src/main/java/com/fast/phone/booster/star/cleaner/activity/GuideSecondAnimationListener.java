/*
 * Handles the end of the guide demo animation that brings the message count to 3, popping in the
 * third icon. It also calls restartDemoLater and then hides the first example notification.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.Animator;
import android.view.View;

final class GuideSecondAnimationListener implements Animator.AnimatorListener {
	final NotificationCleanerGuideActivity activity;

	 GuideSecondAnimationListener(NotificationCleanerGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {}

	/**
	 * Same pattern with msgIcon3 and step 3. It also calls restartDemoLater before hiding
	 * notifExample1.
	 */
	@Override
	public final void onAnimationEnd(Animator animator) {
		NotificationCleanerGuideActivity.popInIcon(this.activity, this.activity.msgIcon3);
		NotificationCleanerGuideActivity.showMessageCount(this.activity, 3);
		NotificationCleanerGuideActivity.restartDemoLater(this.activity);
		this.activity.notifExample1.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {}

	@Override
	public final void onAnimationStart(Animator animator) {}
}
