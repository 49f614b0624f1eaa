// Stands in for daimajia AndroidViewAnimations' BaseViewAnimator: prepare(View) fills the set getAnimatorAgent().
package com.daimajia.androidanimations.library;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

public abstract class BaseViewAnimator {
	private final AnimatorSet animatorSet = new AnimatorSet();

	protected abstract void prepare(View target);

	public AnimatorSet getAnimatorAgent() {
		return animatorSet;
	}
}
