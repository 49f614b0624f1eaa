package com.fast.phone.booster.star.cleaner.appsmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenOffReceiver extends BroadcastReceiver {
    final LockService service;

    ScreenOffReceiver(LockService service) {
        this.service = service;
    }

    public final void onReceive(Context context, Intent intent) {
        // Cancels a hideRunnable still pending from screen on, so it cannot run after
        // showRunnable.
        service.handler.removeCallbacks(service.hideRunnable);
        service.handler.post(service.showRunnable);
    }
}
