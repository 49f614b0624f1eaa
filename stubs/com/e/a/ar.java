// Stands in for nineoldandroids' ValueAnimator.AnimatorUpdateListener under its obfuscated name; bridges the plain callback.
package com.e.a;

import com.nineoldandroids.animation.ValueAnimator;

public interface ar extends ValueAnimator.AnimatorUpdateListener {
	void a(ak animation);

	default void onAnimationUpdate(ValueAnimator animation) {
		a(new ak(animation));
	}
}
