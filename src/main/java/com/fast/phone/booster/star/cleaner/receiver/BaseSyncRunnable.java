/*
 * Runnable that starts a BaseSyncService sync with the stored context. The referrer receiver hands
 * it to a thread pool, so the call runs off the broadcast thread.
 */
package com.fast.phone.booster.star.cleaner.receiver;

import android.content.Context;

import com.fw.basemodules.service.BaseSyncService;

final class BaseSyncRunnable implements Runnable {
    final Context context;
    final ReferrerTrackingReceiver receiver;

    BaseSyncRunnable(ReferrerTrackingReceiver referrerTrackingReceiver, Context context) {
        this.receiver = referrerTrackingReceiver;
        this.context = context;
    }

    @Override
    public final void run() {
        BaseSyncService.startSync(this.context);
    }
}
