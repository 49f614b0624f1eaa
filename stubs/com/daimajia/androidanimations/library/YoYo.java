// Stands in for daimajia AndroidViewAnimations' YoYo; the composer is the one behind com.c.a.a.c_2.
package com.daimajia.androidanimations.library;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;

public class YoYo {
	public static AnimationComposer with(Techniques technique) {
		return new AnimationComposer(technique);
	}

	public static final class AnimationComposer extends com.c.a.a.d_2 {
		AnimationComposer(Techniques technique) {
			super(technique.animator());
		}

		public AnimationComposer duration(long duration) {
			c = duration;
			return this;
		}

		public AnimationComposer interpolate(Interpolator interpolator) {
			i = interpolator;
			return this;
		}

		public AnimationComposer withListener(Animator.AnimatorListener listener) {
			a(listener);
			return this;
		}

		public void playOn(View target) {
			a(target);
		}
	}
}
