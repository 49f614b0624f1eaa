/*
 * Calls checkCooling on the cooler activity as soon as the dismiss callback fires.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.fast.phone.booster.star.cleaner.splash.DismissListener;

final class CpuCoolerStartCallback implements DismissListener {
    final CpuCoolerActivity activity;

    CpuCoolerStartCallback(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss() {
        this.activity.checkCooling();
    }
}
