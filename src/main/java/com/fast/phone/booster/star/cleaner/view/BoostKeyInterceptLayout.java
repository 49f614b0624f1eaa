package com.fast.phone.booster.star.cleaner.view;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.fast.phone.booster.star.cleaner.activity.BoostActivity;

/**
 * Layout override to intercept back button
 */
final class BoostKeyInterceptLayout extends RelativeLayout {
    // Reference to the parent FloatingBoostWindow instance for context access
    final FloatingBoostWindow owner;

    /** Creates custom layout with reference to parent window */
    BoostKeyInterceptLayout(FloatingBoostWindow floatingBoostWindow, Context context) {
        super(context);
        owner = floatingBoostWindow;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Back clears the slide animation, hides the window, and finishes the context only when it
        // is a BoostActivity. The event is consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            owner.slideUpLayout.clearAnimation();
            owner.hide();
            if (owner.context instanceof BoostActivity) {
                ((BoostActivity) owner.context).finish();
            }
            return true;
        }
        // All other keys follow normal dispatch.
        return super.dispatchKeyEvent(event);
    }
}
