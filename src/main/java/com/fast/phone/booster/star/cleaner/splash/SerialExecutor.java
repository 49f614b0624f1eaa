/*
 * Executor that runs submitted tasks one at a time, in submission order, on
 * AsyncLoadTask.threadPool. Each task is wrapped in SerialTask, whose finally block calls
 * scheduleNext to start the next queued task.
 */
package com.fast.phone.booster.star.cleaner.splash;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

final class SerialExecutor implements Executor {
    Runnable current;
    final ArrayDeque queue;

    SerialExecutor() {
        this.queue = new ArrayDeque();
    }

    public final synchronized void execute(Runnable runnable) {
        this.queue.offer(new SerialTask(this, runnable));
        // A task starts here only when none is running; otherwise it waits in the queue.
        if (this.current == null) {
            scheduleNext();
        }
    }

    protected final synchronized void scheduleNext() {
        this.current = (Runnable) this.queue.poll();
        if (this.current != null) {
            AsyncLoadTask.threadPool.execute(this.current);
        }
    }
}
