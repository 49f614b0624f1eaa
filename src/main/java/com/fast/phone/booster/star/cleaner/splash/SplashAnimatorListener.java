/*
 * Every callback is empty and final, so subclasses cannot add behaviour; onAnimationRepeat keeps
 * the adapter's empty default.
 */
package com.fast.phone.booster.star.cleaner.splash;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Listener that does nothing, for animator sets that need one.
 */
public final class SplashAnimatorListener extends AnimatorListenerAdapter {

	public final void onAnimationStart(Animator animation) {
	}

	public final void onAnimationEnd(Animator animation) {
	}

	public final void onAnimationCancel(Animator animation) {
	}
}
