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
        // pauseRunnable runs 500 ms after screen off, unless ScreenOnReceiver cancels it first.
        service.handler.postDelayed(service.pauseRunnable, 500L);
        service.pauseMonitor();
    }
}
