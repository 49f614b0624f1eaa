// Stands in for com.anim.core.Tween (a renamed nineoldandroids Animator): wraps the real animator.
package com.anim.core;

import com.nineoldandroids.animation.Animator;

public class Tween {
	public final Animator animator;

	Tween(Animator animator) {
		this.animator = animator;
	}
}
