/*
 * Posted by AppsLoadTask after an empty load, it runs a new AppsLoadTask on the same activity as a
 * retry.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class AppsLoadRetryRunnable implements Runnable {

    final AppsLoadTask task;

    AppsLoadRetryRunnable(AppsLoadTask task) {
        super();
        this.task = task;
    }

    public final void run() {
        new AppsLoadTask(task.activity).execute(new Void[0]);
    }
}
