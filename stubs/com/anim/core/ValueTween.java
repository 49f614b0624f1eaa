// Stands in for com.anim.core.ValueTween (a renamed nineoldandroids ValueAnimator): wraps the real animator.
package com.anim.core;

import com.nineoldandroids.animation.ValueAnimator;

public class ValueTween extends Tween {
	ValueTween(ValueAnimator animator) {
		super(animator);
	}

	public Object getAnimatedValue() {
		return ((ValueAnimator) n).getAnimatedValue();
	}
}
