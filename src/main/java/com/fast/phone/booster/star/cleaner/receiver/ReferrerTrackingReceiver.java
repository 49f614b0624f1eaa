/*
 * Handles the install referrer broadcast once per process. The first broadcast with that action
 * sets a static flag. If that broadcast carries a non-empty referrer, the receiver starts a
 * delayed send, backs the value up in default shared preferences, starts an active user check,
 * passes the intent on to a second receiver and starts a sync on a pool thread.
 */
package com.fast.phone.booster.star.cleaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.a.q;
import com.fast.phone.booster.star.cleaner.bean.ActiveUserCheckThread;

import java.util.concurrent.Executors;

public class ReferrerTrackingReceiver extends BroadcastReceiver {
    /**
     * Static, so it lasts for the process rather than one receiver instance. It is set before the
     * referrer is checked, so an empty referrer also uses up the single chance.
     */
    public static boolean referrerHandled = false;
    Handler handler = new Handler();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.android.vending.INSTALL_REFERRER".equals(action)) {
            Log.d("SC", "Broadcast:" + action);
            if (!referrerHandled) {
                referrerHandled = true;
                String referrer = intent.getStringExtra("referrer");
                if (!TextUtils.isEmpty(referrer)) {
                    new ReferrerDelayThread(this, context, referrer).start();
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("INSTALL_REFERRER_BACKUP", referrer).apply();
                    new ActiveUserCheckThread(context, referrer, new ReferrerPostRunnable(this)).start();
                    try {
                        new q().onReceive(context, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Executors.newCachedThreadPool().execute(new BaseSyncRunnable(this, context));
                }
            }
        }
    }
}
