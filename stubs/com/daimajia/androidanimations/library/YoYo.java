// Stands in for daimajia AndroidViewAnimations' YoYo: its composer plays a technique's or an animator's set on a view.
package com.daimajia.androidanimations.library;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;
import java.util.List;

public class YoYo {
	public static AnimationComposer with(Techniques technique) {
		return new AnimationComposer(technique.getAnimator());
	}

	public static AnimationComposer with(BaseViewAnimator animator) {
		return new AnimationComposer(animator);
	}

	public static final class AnimationComposer {
		private long duration = 1000;
		private Interpolator interpolator;
		private final BaseViewAnimator animator;
		private final List<Animator.AnimatorListener> listeners = new ArrayList<>();

		private AnimationComposer(BaseViewAnimator animator) {
			this.animator = animator;
		}

		public AnimationComposer duration(long duration) {
			this.duration = duration;
			return this;
		}

		public AnimationComposer interpolate(Interpolator interpolator) {
			this.interpolator = interpolator;
			return this;
		}

		public AnimationComposer withListener(Animator.AnimatorListener listener) {
			listeners.add(listener);
			return this;
		}

		/**
		 * Resets the view and starts the set at once. The library's composer also accepts a start
		 * delay; this stub has no way to set one.
		 */
		public void playOn(View target) {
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
			animator.prepare(target);
			Animator set = animator.getAnimatorAgent();
			set.setDuration(duration);
			if (interpolator != null)
				set.setInterpolator(interpolator);
			for (Animator.AnimatorListener l : listeners)
				set.addListener(l);
			set.start();
		}
	}
}
