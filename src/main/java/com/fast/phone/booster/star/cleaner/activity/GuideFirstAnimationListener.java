/*
 * Handles the end of a guide demo animation by popping in the second message icon, showing a count
 * of 2 and hiding the second example notification.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.Animator;
import android.view.View;

final class GuideFirstAnimationListener implements Animator.AnimatorListener {
	final NotificationCleanerGuideActivity activity;

	GuideFirstAnimationListener(NotificationCleanerGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {}

	@Override
	public final void onAnimationEnd(Animator animator) {
		NotificationCleanerGuideActivity.popInIcon(this.activity, this.activity.msgIcon2);
		NotificationCleanerGuideActivity.showMessageCount(this.activity, 2);
		// INVISIBLE rather than GONE keeps the example's space, so the other examples stay in
		// place.
		this.activity.notifExample2.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {}

	@Override
	public final void onAnimationStart(Animator animator) {}
}
