/*
 * Clears the drawn pattern, then runs the listener's cleared handling, which resets the display
 * mode and the info text.
 */
package com.fast.phone.booster.star.cleaner.view;

final class ResetPatternRunnable implements java.lang.Runnable {

    final LockPatternOverlay host;

    ResetPatternRunnable(LockPatternOverlay patternOverlay) {
        host = patternOverlay;
    }

    public final void run() {
        host.patternView.clearPattern();
        host.lockListener.onPatternCleared();
    }

}
