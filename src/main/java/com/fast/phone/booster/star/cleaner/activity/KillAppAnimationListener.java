package com.fast.phone.booster.star.cleaner.activity;

import android.util.Log;

import com.fast.phone.booster.star.cleaner.splash.AppStopper;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Force-stops one package only in the end callback onAnimationEnd, after its animation finishes.
 * The start and other callbacks do nothing.
 */
final class KillAppAnimationListener extends AnimatorListenerAdapter {

    final BoostActivity activity;

    final String packageName;

    KillAppAnimationListener(BoostActivity activity, String packageName) {
        super();
        this.activity = activity;
        this.packageName = packageName;
    }

    public final void onAnimationStart(Animator animation) {

    }

    public final void onAnimationEnd(Animator animation) {
        Log.e("FF", "start kill: " + this.packageName + " , time: " + System.currentTimeMillis());
        AppStopper.forceStop(this.activity, this.packageName);
    }

    public final void onAnimationCancel(Animator animation) {

    }
}
