// Stands in for daimajia AndroidViewAnimations' Techniques under its obfuscated name (the techniques the code uses).
package com.c.a.a;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public enum b_2 {
	SlideInDown {
		a_2 a() {
			return new a_2() {
				public void a(View t) {
					a.playTogether(ObjectAnimator.ofFloat(t, "alpha", new float[]{0, 1}), ObjectAnimator.ofFloat(t, "translationY", new float[]{-(t.getTop() + t.getHeight()), 0}));
				}
			};
		}
	},
	FadeOut {
		a_2 a() {
			return new a_2() {
				public void a(View t) {
					a.playTogether(ObjectAnimator.ofFloat(t, "alpha", new float[]{1, 0}));
				}
			};
		}
	};

	abstract a_2 a();
}
