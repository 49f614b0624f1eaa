/*
 * Kills the processes found by the scan, off the main thread. The keys of pendingApps are first
 * copied into a new set, so MemoryBooster works on a snapshot that later changes to the map do not
 * touch. The pre and post steps add nothing.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.fast.phone.booster.star.cleaner.splash.MemoryBooster;
import com.fw.basemodules.util.BackgroundTask;

import java.util.HashSet;
import java.util.Set;

final class BoostKeysLoadTask extends BackgroundTask {

    final BoostActivity activity;

    BoostKeysLoadTask(BoostActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    protected final Object doInBackground() {
        Set<String> keys = new HashSet();
        keys.addAll(this.activity.pendingApps.keySet());
        MemoryBooster.killProcesses(this.activity, keys);
        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final void onPostExecute(Object result) {

    }
}
