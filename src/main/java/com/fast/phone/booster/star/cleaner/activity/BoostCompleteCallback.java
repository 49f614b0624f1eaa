/*
 * Dismiss listener that starts BoostActivity's scan only after the dismissed item has closed.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.fast.phone.booster.star.cleaner.splash.DismissListener;

final class BoostCompleteCallback implements DismissListener {

    final BoostActivity activity;

    BoostCompleteCallback(BoostActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        this.activity.startScanning();
    }
}
