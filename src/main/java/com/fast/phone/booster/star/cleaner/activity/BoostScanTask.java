/*
 * Finds running apps and their memory sizes in the background, then starts the boost progress
 * animation and steps through the app names on the activity's handler. doInBackground fills
 * pendingApps and adds each app's value into targetMemory. onPostExecute either starts the
 * animation and the scan chain or, when there is nothing to free, opens the finish screen with 0
 * and closes this one.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.MemoryBooster;
import com.fw.basemodules.util.BackgroundTask;

import java.util.HashSet;
import java.util.Iterator;

final class BoostScanTask extends BackgroundTask {

    final BoostActivity activity;

    private int stepCount;

    BoostScanTask(BoostActivity activity) {
        super();
        stepCount = 0;
        this.activity = activity;
    }

    @Override
    protected final void onPostExecute(Object result) {
        this.activity.totalAppCount = this.activity.pendingApps.size();
        if (this.activity.targetMemory > 0) {
            this.activity.startProgressAnimation(activity.targetMemory, activity.animationListener);

            // The keys are copied into a new set, so the scan chain iterates a snapshot of
            // pendingApps.
            this.scheduleNextScan(new HashSet(activity.pendingApps.keySet()).iterator());
        } else {
            AppUtils.startBoostFinishActivity(this.activity, 0, "PAGE_BOOST", true);
            this.activity.finish();
        }
    }

    @Override
    protected final Object doInBackground() {
        this.activity.pendingApps = MemoryBooster.findRunningApps(activity, null);
        this.activity.totalAppCount = this.activity.pendingApps.size();
        BoostActivity.prepareScan(activity);

        Iterator iterator = this.activity.pendingApps.values().iterator();
        while (iterator.hasNext()) {
            this.activity.targetMemory += ((Long) iterator.next()).longValue();
        }
        return null;
    }

    void scheduleNextScan(Iterator it) {
        if (it != null && it.hasNext() && this.activity.scanStarted) {
            String processName = (String) it.next();
            BoostActivity.showProcessInfo(this.activity, processName);

            ++stepCount;

            // stepCount is already incremented, so steps 1 to 3 wait 300 ms and step 4 onward
            // waits 50 ms.
            long scanStepDelay = this.stepCount < 4 ? 300L : 50L;
            this.activity.handler.postDelayed(new BoostScanStepRunnable(this, it), scanStepDelay);
        }
    }
}
