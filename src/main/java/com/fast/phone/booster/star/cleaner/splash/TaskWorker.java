/*
 * The flag is set first, so started reads true even if doInBackground throws. The priority change
 * applies to whichever pool thread runs call.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.os.Process;

/**
 * Pool callable for AsyncLoadTask. It marks the task as started before any work, then returns
 * whatever postResult gives back.
 */
final class TaskWorker extends BaseWorker {
    final AsyncLoadTask owner;

    TaskWorker(AsyncLoadTask asyncLoadTask) {
        super();
        this.owner = asyncLoadTask;
    }

    public final Object call() {
        this.owner.started.set(true);
        // Background priority, so this work yields to the UI thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        return this.owner.postResult(this.owner.doInBackground());
    }
}
