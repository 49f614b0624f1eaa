package com.fast.phone.booster.star.cleaner.activity;

import com.anim.core.Tween;
import com.anim.core.TweenListener;

final class CpuCoolerEndListener implements TweenListener {
    final CpuCoolerActivity activity;

    CpuCoolerEndListener(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    public final void onTweenStart(Tween animation) {
    }

    /**
     * Only the end callback completes cooling. onTweenCancel does nothing.
     */
    public final void onTweenEnd(Tween animation) {
        CpuCoolerActivity.finishAfterCooling(this.activity);
    }

    public final void onTweenCancel() {
    }
}
