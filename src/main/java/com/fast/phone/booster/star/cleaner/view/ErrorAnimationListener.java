package com.fast.phone.booster.star.cleaner.view;

import android.os.Handler;
import android.view.View;

import com.e.a.a_2;
import com.e.a.b_2;

final class ErrorAnimationListener implements b_2 {

    final LockPatternOverlay owner;

    ErrorAnimationListener(LockPatternOverlay patternOverlay) {
        this.owner = patternOverlay;
    }

    @Override
    public final void a(a_2 animation) {
        owner.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b(a_2 animation) {
        // Each call posts its own hide after 1000 ms on the calling thread's looper. Earlier posts
        // are not cancelled.
        new Handler().postDelayed(
                new HideErrorRunnable(this), 1000);
    }

    @Override
    public final void a() {
    }
}
