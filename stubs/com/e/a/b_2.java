// Stands in for nineoldandroids' Animator.AnimatorListener under its obfuscated (trimmed) name; bridges the plain callbacks.
package com.e.a;

import com.nineoldandroids.animation.Animator;

public interface b_2 extends Animator.AnimatorListener {
	void a(a_2 animation);

	void b(a_2 animation);

	void a();

	default void onAnimationStart(Animator animation) {
		a(new a_2(animation));
	}

	default void onAnimationEnd(Animator animation) {
		b(new a_2(animation));
	}

	default void onAnimationCancel(Animator animation) {
		a();
	}

	default void onAnimationRepeat(Animator animation) {
	}
}
