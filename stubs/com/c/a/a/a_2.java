// Stands in for daimajia AndroidViewAnimations' BaseViewAnimator under its obfuscated name: a(View) prepares the set `a`.
package com.c.a.a;

import android.view.View;

public abstract class a_2 {
	public final com.e.a.d a = new com.e.a.d();

	public abstract void a(View target);
}
