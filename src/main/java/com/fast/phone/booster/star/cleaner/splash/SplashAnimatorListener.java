package com.fast.phone.booster.star.cleaner.splash;

/**
 * Listener that does nothing, for animator sets that need one.
 */
public final class SplashAnimatorListener implements com.e.a.b_2 {

	public final void a(com.e.a.a_2 animation) {
	}

	public final void b(com.e.a.a_2 animation) {
	}

	public final void a() {
	}
}
