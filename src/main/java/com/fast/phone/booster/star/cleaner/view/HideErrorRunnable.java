/*
 * Hides the lock overlay's error text through the listener's owner. ErrorAnimationListener posts
 * it one second after its animation ends.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.view.View;

final class HideErrorRunnable implements java.lang.Runnable {

    final ErrorAnimationListener listener;

    HideErrorRunnable(ErrorAnimationListener errorAnimationListener) {
        listener = errorAnimationListener;
    }

    public final void run() {
        listener.owner.errorText.setVisibility(View.GONE);
    }
}
