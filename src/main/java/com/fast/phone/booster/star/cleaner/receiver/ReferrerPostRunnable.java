/*
 * Callback that, when run, posts a no-op EmptyPostRunnable to the receiver's handler, so one empty
 * message reaches the handler's thread.
 */
package com.fast.phone.booster.star.cleaner.receiver;

final class ReferrerPostRunnable implements Runnable {
    final ReferrerTrackingReceiver receiver;

    ReferrerPostRunnable(ReferrerTrackingReceiver referrerTrackingReceiver) {
        this.receiver = referrerTrackingReceiver;
    }

    @Override
    public final void run() {
        this.receiver.handler.post(new EmptyPostRunnable(this));
    }
}
