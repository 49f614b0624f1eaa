// Stands in for nineoldandroids' ValueAnimator under its obfuscated name; hands on to the real one.
package com.e.a;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

public class ak extends a_2 {
	public int h;
	public int i = ValueAnimator.RESTART;

	public ak() {
		this(new ValueAnimator());
	}

	ak(ValueAnimator v) {
		super(v);
	}

	public void a(Object[] values) {
		((ValueAnimator) n).setObjectValues(values);
	}

	public ak c(long duration) {
		n.setDuration(duration);
		return this;
	}

	public void a(ValueAnimator.AnimatorUpdateListener listener) {
		((ValueAnimator) n).addUpdateListener(listener);
	}

	public void a(Animator.AnimatorListener listener) {
		n.addListener(listener);
	}

	public Object h() {
		return ((ValueAnimator) n).getAnimatedValue();
	}

	public void a() {
		((ValueAnimator) n).setRepeatCount(h);
		((ValueAnimator) n).setRepeatMode(i);
		n.start();
	}
}
