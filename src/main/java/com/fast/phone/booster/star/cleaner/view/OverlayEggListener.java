/*
 * Connects LockPatternOverlay to the ad module's callback. Only the unlock event does anything: it
 * logs through EventLogger, and a null context there just sends nothing.
 */
package com.fast.phone.booster.star.cleaner.view;

import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.fw.basemodules.callback.AdListener;

// Callback that logs the "appslocker" / "egg" event when triggered
final class OverlayEggListener implements AdListener {
    // Reference to the parent LockPatternOverlay instance for context access
    final LockPatternOverlay owner;

    /** Creates listener for the specified LockPatternOverlay instance */
    OverlayEggListener(LockPatternOverlay overlay) {
        owner = overlay;
    }

    /**
     * Logs the pair "appslocker", "egg". It reads owner.context on each call, so that context must
     * be non-null when this fires.
     */
    @Override
    public final void onAppLockUnlocked() {
        EventLogger.logEvent(owner.context, "appslocker", "egg");
    }

    /**
     * Always returns false.
     */
    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onDismissed() {
    }
}
