/*
 * Thread that waits three seconds and then sends the install referrer through ReferrerSender. The
 * wait stays off the broadcast thread.
 */
package com.fast.phone.booster.star.cleaner.receiver;

import android.content.Context;

import com.fast.phone.booster.star.cleaner.splash.ReferrerSender;

final class ReferrerDelayThread extends Thread {
    final Context context;
    final String referrer;
    final ReferrerTrackingReceiver receiver;

    ReferrerDelayThread(ReferrerTrackingReceiver referrerTrackingReceiver, Context context, String referrer) {
        this.receiver = referrerTrackingReceiver;
        this.context = context;
        this.referrer = referrer;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            // An interrupt only cuts the wait short; the referrer is still sent afterwards.
            e.printStackTrace();
        }
        ReferrerSender.sendReferrer(this.context, referrer);
    }
}
