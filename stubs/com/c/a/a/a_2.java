// Stands in for daimajia AndroidViewAnimations' BaseViewAnimator under its obfuscated name: a(View) prepares the set `a`.
package com.c.a.a;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

public abstract class a_2 {
	public final AnimatorSet a = new AnimatorSet();

	public abstract void a(View target);
}
