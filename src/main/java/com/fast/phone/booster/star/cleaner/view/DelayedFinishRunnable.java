package com.fast.phone.booster.star.cleaner.view;

final class DelayedFinishRunnable implements java.lang.Runnable {

    final PatternTouchTracker listener;

    DelayedFinishRunnable(PatternTouchTracker patternTouchTracker) {
        listener = patternTouchTracker;
    }

    @Override
    public final void run() {
        // Message 4 is queued before dismiss(), so it is sent before the overlay goes away.
        listener.host.handler.sendEmptyMessage(4);
        listener.host.dismiss();
    }
}
