/*
 * Runs one background computation and hands results back through a shared Handler. execute() moves
 * the status from PENDING to RUNNING, calls onPreExecute on the caller's thread and queues a
 * FutureTask wrapping the worker. postResult sends message 1 with the result, and done() calls it
 * with null when the task was cancelled before the worker started. finish() runs onPostExecute
 * unless the task was cancelled, then marks it FINISHED.
 */
package com.fast.phone.booster.star.cleaner.splash;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AsyncTask without varargs hooks: doInBackground runs on the serial queue over the shared pool,
 * onPostExecute and onProgressUpdate run on the thread that first loaded this class (the main
 * thread). A task runs once.
 */
public abstract class AsyncLoadTask {
	/**
	 * With a SynchronousQueue nothing waits inside the pool. Each hand-off needs an idle thread or
	 * a new one, up to 128 threads, and idle threads exit after 1 second.
	 */
	static final Executor threadPool = new ThreadPoolExecutor(0, 128, 1, TimeUnit.SECONDS, new SynchronousQueue());
	static final SerialExecutor serialExecutor = new SerialExecutor();
	static final TaskMessageHandler handler = new TaskMessageHandler();
	final AtomicBoolean started = new AtomicBoolean();
	final AtomicBoolean cancelled = new AtomicBoolean();
	final TaskWorker worker = new TaskWorker(this);
	final FutureTask future;
	volatile int status = TaskStatus.PENDING;

	public AsyncLoadTask() {
		future = new FutureTask(worker) {
			@Override
			protected void done() {
				// Cancelled before the worker ran: finish still has to run, with no result.
				if (!started.get()) {
					postResult(null);
				}
			}
		};
	}

	protected abstract Object doInBackground();

	protected void onPreExecute() {
	}

	protected void onPostExecute(Object result) {
	}

	protected void onProgressUpdate() {
	}

	protected final void publishProgress() {
		if (!cancelled.get()) {
			handler.obtainMessage(2, new MessagePayload(this)).sendToTarget();
		}
	}

	Object postResult(Object result) {
		handler.obtainMessage(1, new MessagePayload(this, result)).sendToTarget();
		return result;
	}

	void finish(Object result) {
		if (!cancelled.get()) {
			onPostExecute(result);
		}
		status = TaskStatus.FINISHED;
	}

	public final AsyncLoadTask execute(Object... params) {
		if (status != TaskStatus.PENDING) {
			switch (TaskStatusMap.ordinals[status - 1]) {
				case 1:
					throw new IllegalStateException("Cannot execute task: the task is already running.");
				case 2:
					throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
			}
		}
		status = TaskStatus.RUNNING;
		onPreExecute();
		// The arguments are set before queuing, so the worker already has them when it runs.
		worker.args = params;
		serialExecutor.execute(future);
		return this;
	}

	public boolean cancel() {
		// This flag is set before the future is cancelled, so finish() skips onPostExecute and
		// publishProgress stops posting.
		cancelled.set(true);
		return future.cancel(true);
	}
}
