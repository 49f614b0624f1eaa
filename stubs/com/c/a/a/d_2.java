// Stands in for daimajia AndroidViewAnimations' YoYo.AnimationComposer under its obfuscated name: plays the animator on a view.
package com.c.a.a;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
	public long c = 1000;
	protected Interpolator i;
	private final a_2 animator;
	private final List<Animator.AnimatorListener> listeners = new ArrayList<>();

	protected d_2(a_2 animator) {
		this.animator = animator;
	}

	public d_2 a(Animator.AnimatorListener listener) {
		listeners.add(listener);
		return this;
	}

	public d_2 a() {
		return this;
	}

	public void a(View target) {
		target.setAlpha(1);
		target.setScaleX(1);
		target.setScaleY(1);
		target.setTranslationX(0);
		target.setTranslationY(0);
		target.setRotation(0);
		target.setRotationX(0);
		target.setRotationY(0);
		target.setPivotX(target.getMeasuredWidth() / 2f);
		target.setPivotY(target.getMeasuredHeight() / 2f);
		animator.a(target);
		Animator set = animator.a;
		set.setDuration(c);
		if (i != null)
			set.setInterpolator(i);
		for (Animator.AnimatorListener l : listeners)
			set.addListener(l);
		set.start();
	}
}
