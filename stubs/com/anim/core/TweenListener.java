// Stands in for com.anim.core.TweenListener (a renamed nineoldandroids AnimatorListener); bridges the plain callbacks.
package com.anim.core;

import com.nineoldandroids.animation.Animator;

public interface TweenListener extends Animator.AnimatorListener {
	void onTweenStart(Tween animation);

	void onTweenEnd(Tween animation);

	void onTweenCancel();

	default void onAnimationStart(Animator animation) {
		onTweenStart(new Tween(animation));
	}

	default void onAnimationEnd(Animator animation) {
		onTweenEnd(new Tween(animation));
	}

	default void onAnimationCancel(Animator animation) {
		onTweenCancel();
	}

	default void onAnimationRepeat(Animator animation) {
	}
}
