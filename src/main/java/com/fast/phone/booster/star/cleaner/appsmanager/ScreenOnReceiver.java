package com.fast.phone.booster.star.cleaner.appsmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenOnReceiver extends BroadcastReceiver {
    final LockService service;

    ScreenOnReceiver(LockService service) {
        this.service = service;
    }

    public final void onReceive(Context context, Intent intent) {
        // Cancels a pauseRunnable still pending from screen off, so it cannot run after
        // resetRunnable.
        service.handler.removeCallbacks(service.pauseRunnable);
        service.handler.post(service.resetRunnable);
    }
}
