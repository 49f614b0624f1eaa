package com.fast.phone.booster.star.cleaner.activity;

/**
 * Starts the rocket's float when this animation begins, not when it ends.
 */
final class BoostFinishAnimationListener implements com.e.a.b_2 {

    final BoostFinishActivity activity;

    BoostFinishAnimationListener(BoostFinishActivity activity) {
        super();
        this.activity = activity;
    }

    public final void a(com.e.a.a_2 animation) {
        BoostFinishActivity.startFloatAnimation(this.activity);
    }

    public final void b(com.e.a.a_2 animation) {

    }

    public final void a() {

    }
}
