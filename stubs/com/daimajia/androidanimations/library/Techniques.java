// Stands in for daimajia AndroidViewAnimations' Techniques (the techniques the code uses).
package com.daimajia.androidanimations.library;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ObjectAnimator;

public enum Techniques {
	SlideInUp {
		public BaseViewAnimator getAnimator() {
			return new BaseViewAnimator() {
				public void prepare(View t) {
					int distance = ((ViewGroup) t.getParent()).getHeight() - t.getTop();
					getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(t, "alpha", new float[]{0, 1}), ObjectAnimator.ofFloat(t, "translationY", new float[]{distance, 0}));
				}
			};
		}
	},
	FadeIn {
		public BaseViewAnimator getAnimator() {
			return new BaseViewAnimator() {
				public void prepare(View t) {
					getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(t, "alpha", new float[]{0, 1}));
				}
			};
		}
	},
	SlideInDown {
		public BaseViewAnimator getAnimator() {
			return new BaseViewAnimator() {
				public void prepare(View t) {
					getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(t, "alpha", new float[]{0, 1}), ObjectAnimator.ofFloat(t, "translationY", new float[]{-(t.getTop() + t.getHeight()), 0}));
				}
			};
		}
	},
	FadeOut {
		public BaseViewAnimator getAnimator() {
			return new BaseViewAnimator() {
				public void prepare(View t) {
					getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(t, "alpha", new float[]{1, 0}));
				}
			};
		}
	};

	public abstract BaseViewAnimator getAnimator();
}
