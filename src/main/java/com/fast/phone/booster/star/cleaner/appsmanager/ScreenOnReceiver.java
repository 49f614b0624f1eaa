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
        // hideRunnable runs 500 ms after screen on, unless ScreenOffReceiver cancels it first.
        service.handler.postDelayed(service.hideRunnable, 500L);
        service.pauseMonitor();
    }
}
