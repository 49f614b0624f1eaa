package com.fast.phone.booster.star.cleaner.activity;

import android.util.Log;

import com.fast.phone.booster.star.cleaner.splash.PermissionChecker;

/**
 * Force-stops one package only in the end callback b(), after its animation finishes. The start
 * and other callbacks do nothing.
 */
final class KillAppAnimationListener implements com.e.a.b_2 {

    final BoostActivity activity;

    final String packageName;

    KillAppAnimationListener(BoostActivity activity, String packageName) {
        super();
        this.activity = activity;
        this.packageName = packageName;
    }

    public final void a(com.e.a.a_2 animation) {

    }

    public final void b(com.e.a.a_2 animation) {
        Log.e("FF", "start kill: " + this.packageName + " , time: " + System.currentTimeMillis());
        PermissionChecker.forceStop(this.activity, this.packageName);
    }

    public final void a() {

    }
}
