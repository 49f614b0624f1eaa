package com.fast.phone.booster.star.cleaner.view;

import android.view.View;

import com.fast.phone.booster.star.cleaner.activity.BoostActivity;

/**
 * Listener for floating window toolbar click events
 */
final class BoostBackClickListener implements View.OnClickListener {
    // Reference to the parent FloatingBoostWindow instance for context access
    final FloatingBoostWindow owner;

    /** Creates listener for the specified FloatingBoostWindow instance */
    BoostBackClickListener(FloatingBoostWindow floatingBoostWindow) {
        this.owner = floatingBoostWindow;
    }

    @Override
    public final void onClick(View view) {
        // Same steps as the back key in BoostKeyInterceptLayout. A context that is not a
        // BoostActivity keeps running after the window hides.
        owner.slideUpLayout.clearAnimation();
        owner.hide();
        if (owner.context instanceof BoostActivity) {
            ((BoostActivity) owner.context).finish();
        }
    }
}
