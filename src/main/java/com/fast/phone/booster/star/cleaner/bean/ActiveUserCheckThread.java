/*
 * Asks the server whether this install passes the active-user check and stores the answer in
 * default shared preferences. Only when it passed does it make the two static calls below and run
 * the callback. The check repeats on each run until the server answers 0 or 1.
 */
package com.fast.phone.booster.star.cleaner.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class ActiveUserCheckThread extends Thread {
    final Runnable callback;
    final Context context;
    final String referrer;

    public ActiveUserCheckThread(Context context, String referrer, Runnable callback) {
        this.context = context;
        this.referrer = referrer;
        this.callback = callback;
    }

    public final void run() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        if (!preferences.getBoolean("ACTIVE_USER_CHECKED", false)) {
            int result = AfCheckClient.fetchCheckResult(this.context, this.referrer);
            SharedPreferences.Editor editor = preferences.edit();
            // Any other result, such as -1 from a failed request, saves neither flag, so the next
            // run asks again.
            if (result == 1) {
                editor.putBoolean("ACTIVE_USER_CHECKED", true);
                editor.putBoolean("ACTIVE_USER_CHECKED_PASSED", true);
            } else if (result == 0) {
                editor.putBoolean("ACTIVE_USER_CHECKED", true);
                editor.putBoolean("ACTIVE_USER_CHECKED_PASSED", false);
            }
            editor.apply();
        }
        // apply changes the in-memory preferences at once, so a pass recorded on this run already
        // counts here.
        if (preferences.getBoolean("ACTIVE_USER_CHECKED_PASSED", false)) {
            com.a.c_2.setDevKey("YOUR_DEV_KEY");
            com.a.c_2.sendTracking(this.context);
            if (this.callback != null) {
                this.callback.run();
            }
        }
    }
}
