// Stands in for nineoldandroids' Animator under its obfuscated name: wraps a real nineoldandroids animator.
package com.e.a;

import com.nineoldandroids.animation.Animator;

public class a_2 {
	public final Animator n;

	protected a_2(Animator n) {
		this.n = n;
	}
}
