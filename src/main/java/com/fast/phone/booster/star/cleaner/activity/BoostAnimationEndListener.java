package com.fast.phone.booster.star.cleaner.activity;

/**
 * When the last animation ends, clears the stack icon's animation before calling finishBoosting.
 */
final class BoostAnimationEndListener implements com.e.a.b_2 {

    final BoostActivity activity;

    BoostAnimationEndListener(BoostActivity activity) {
        super();
        this.activity = activity;
    }

    public final void a(com.e.a.a_2 animation) {
    }

    public final void b(com.e.a.a_2 animation) {
        this.activity.stackCircleIcon.clearAnimation();

        this.activity.finishBoosting();
    }

    public final void a() {
    }

}
