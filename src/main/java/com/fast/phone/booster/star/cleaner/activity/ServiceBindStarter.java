/*
 * Binds CleanActivity to CleanerService when the dismiss callback fires and records whether the
 * bind request succeeded in serviceBound.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.content.Intent;

import com.fast.phone.booster.star.cleaner.service.CleanerService;
import com.fast.phone.booster.star.cleaner.splash.DismissListener;

final class ServiceBindStarter implements DismissListener {
    final CleanActivity activity;

    ServiceBindStarter(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss() {
        // BIND_AUTO_CREATE also creates the service when it is not running.
        activity.serviceBound = activity.bindService(new Intent(activity, CleanerService.class), activity.serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
