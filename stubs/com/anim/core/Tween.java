// Stands in for com.anim.core.Tween (a renamed nineoldandroids Animator): the wrapper com.e.a.a_2 under this name.
package com.anim.core;

import com.nineoldandroids.animation.Animator;

public class Tween extends com.e.a.a_2 {
	Tween(Animator animator) {
		super(animator);
	}
}
