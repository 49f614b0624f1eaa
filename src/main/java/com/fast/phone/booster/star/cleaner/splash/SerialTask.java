/*
 * Queue entry for SerialExecutor: runs the wrapped task, then schedules the next one in a finally
 * block, so a task that throws does not stall the queue.
 */
package com.fast.phone.booster.star.cleaner.splash;

final class SerialTask implements Runnable {
    final SerialExecutor executor;
    final Runnable task;

    SerialTask(SerialExecutor serialExecutor, Runnable runnable) {
        this.executor = serialExecutor;
        this.task = runnable;
    }

    public final void run() {
        try {
            this.task.run();
        } finally {
            this.executor.scheduleNext();
        }
    }
}
