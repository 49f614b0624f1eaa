// Stands in for daimajia AndroidViewAnimations' Techniques (the techniques the code uses).
package com.daimajia.androidanimations.library;

import android.view.View;
import android.view.ViewGroup;

import com.c.a.a.a_2;
import com.nineoldandroids.animation.ObjectAnimator;

public enum Techniques {
	SlideInUp {
		a_2 animator() {
			return new a_2() {
				public void a(View t) {
					int distance = ((ViewGroup) t.getParent()).getHeight() - t.getTop();
					a.playTogether(ObjectAnimator.ofFloat(t, "alpha", new float[]{0, 1}), ObjectAnimator.ofFloat(t, "translationY", new float[]{distance, 0}));
				}
			};
		}
	},
	FadeIn {
		a_2 animator() {
			return new a_2() {
				public void a(View t) {
					a.playTogether(ObjectAnimator.ofFloat(t, "alpha", new float[]{0, 1}));
				}
			};
		}
	};

	abstract a_2 animator();
}
