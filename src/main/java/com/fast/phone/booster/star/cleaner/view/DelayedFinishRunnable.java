/*
 * Sends message 4 to the host's handler and then dismisses the host, which it reaches through the
 * touch listener.
 */
package com.fast.phone.booster.star.cleaner.view;

final class DelayedFinishRunnable implements java.lang.Runnable {

    final TopAdTouchListener touchListener;

    DelayedFinishRunnable(TopAdTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public final void run() {
        touchListener.host.handler.sendEmptyMessage(4);
        touchListener.host.dismiss();
    }
}
