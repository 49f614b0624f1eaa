/*
 * One-shot layout listener that measures how far SplashAdController's icon must move up during the
 * egg animation. It removes itself on the first global layout, using the older method name below
 * API 16. It then stores iconOffsetY from the icon's laid-out Y, the small icon size and the
 * action bar height.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.os.Build;
import android.view.ViewTreeObserver;

final class LayoutPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SplashAdController controller;
    final int smallIconSize;
    final int actionBarHeight;

    LayoutPositionListener(SplashAdController splashAdController, int smallIconSize, int actionBarHeight) {
        this.controller = splashAdController;
        this.smallIconSize = smallIconSize;
        this.actionBarHeight = actionBarHeight;
    }

    public final void onGlobalLayout() {
        if (Build.VERSION.SDK_INT >= 16) {
            this.controller.titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.controller.titleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        // For example, icon Y 400, small icon size 72 and bar 168 give 400 + 72 - 48 = 424.
        this.controller.iconOffsetY = (Float.valueOf(this.controller.iconImage.getY()).intValue() + this.smallIconSize) - ((this.actionBarHeight - this.smallIconSize) / 2);
    }
}
