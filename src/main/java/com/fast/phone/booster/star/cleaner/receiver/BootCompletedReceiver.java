/*
 * Starts the lock service whenever a broadcast reaches this receiver. The intent is never read, so
 * every action routed here has the same effect.
 */
package com.fast.phone.booster.star.cleaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fast.phone.booster.star.cleaner.appsmanager.LockService;

public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LockService.start(context);
    }
}
