/*
 * Runnable whose body is empty; posting it to the receiver's handler queues a no-op.
 */
package com.fast.phone.booster.star.cleaner.receiver;

final class EmptyPostRunnable implements Runnable {
    final ReferrerPostRunnable owner;

    EmptyPostRunnable(ReferrerPostRunnable referrerPostRunnable) {
        this.owner = referrerPostRunnable;
    }

    @Override
    public final void run() {
    }
}
