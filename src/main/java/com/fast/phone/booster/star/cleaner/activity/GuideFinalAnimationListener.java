/*
 * Ends one notification-slide step of the guide demo. When the animation finishes it pops in the
 * first message icon and swaps the default title for the message title. It also hides the third
 * example notification and sets the message count to 1.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.Animator;
import android.view.View;

final class GuideFinalAnimationListener implements Animator.AnimatorListener {
	 final NotificationCleanerGuideActivity activity;

	GuideFinalAnimationListener(NotificationCleanerGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {}

	@Override
	public final void onAnimationEnd(Animator animator) {
		NotificationCleanerGuideActivity.popInIcon(this.activity, this.activity.msgIcon1);
		this.activity.msgTitle.setVisibility(View.VISIBLE);
		this.activity.msgTitleDefault.setVisibility(View.GONE);
		this.activity.notifExample3.setVisibility(View.INVISIBLE);
		NotificationCleanerGuideActivity.showMessageCount(this.activity, 1);
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {}

	@Override
	public final void onAnimationStart(Animator animator) {}
}
