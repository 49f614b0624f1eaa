// Stands in for nineoldandroids' ObjectAnimator under its obfuscated name; hands on to the real one.
package com.e.a;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.ObjectAnimator;

public class r extends ak {
	r(ObjectAnimator o) {
		super(o);
	}

	public static r a(Object target, String property, float[] values) {
		return new r(ObjectAnimator.ofFloat(target, property, values));
	}

	public r b(long duration) {
		n.setDuration(duration);
		return this;
	}

	public void a(Interpolator interpolator) {
		n.setInterpolator(interpolator);
	}

	public void stop() {
		n.cancel();
	}
}
