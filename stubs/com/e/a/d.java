// Stands in for nineoldandroids' AnimatorSet under an obfuscated name (the set held by com.c.a.a.a_2); hands on to the real one.
package com.e.a;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

public class d extends a_2 {
	public d() {
		super(new AnimatorSet());
	}

	public void a(a_2... items) {
		Animator[] all = new Animator[items.length];
		for (int k = 0; k < items.length; k++)
			all[k] = items[k].n;
		((AnimatorSet) n).playTogether(all);
	}
}
