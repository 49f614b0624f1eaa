/*
 * Runnable that calls update() on the given UpdatableView, so the update can be posted to a
 * handler or view.
 */
package com.fast.phone.booster.star.cleaner.splash;

import com.fast.phone.booster.star.cleaner.view.UpdatableView;

public final class DelegateRunnable implements Runnable {
    final UpdatableView target;

    public DelegateRunnable(UpdatableView view) {
        this.target = view;
    }

    public final void run() {
        this.target.update();
    }
}
