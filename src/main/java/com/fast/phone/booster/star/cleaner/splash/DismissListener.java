/*
 * Callback that FadeOutListener invokes when the splash ad ends.
 */
package com.fast.phone.booster.star.cleaner.splash;

public interface DismissListener {
    void onDismiss();
}
