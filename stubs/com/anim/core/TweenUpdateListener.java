// Stands in for com.anim.core.TweenUpdateListener (a renamed nineoldandroids AnimatorUpdateListener); bridges the plain callback.
package com.anim.core;

import com.nineoldandroids.animation.ValueAnimator;

public interface TweenUpdateListener extends ValueAnimator.AnimatorUpdateListener {
	void onTweenUpdate(ValueTween animation);

	default void onAnimationUpdate(ValueAnimator animation) {
		onTweenUpdate(new ValueTween(animation));
	}
}
