// Stands in for the maker SDK's background task; hands on to android.os.AsyncTask.
package com.fw.basemodules.util;

import android.os.AsyncTask;

public abstract class BackgroundTask {
	private final Worker worker = new Worker();

	protected void onPreExecute() {
	}

	protected abstract Object doInBackground();

	protected void onProgressUpdate(Object[] values) {
	}

	protected void onPostExecute(Object result) {
	}

	protected final void publishProgress(Object... values) {
		worker.progress(values);
	}

	public final void execute(Object... params) {
		worker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}

	public final void cancelTask() {
		worker.cancel(true);
	}

	private final class Worker extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			BackgroundTask.this.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			return BackgroundTask.this.doInBackground();
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			BackgroundTask.this.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Object result) {
			BackgroundTask.this.onPostExecute(result);
		}

		void progress(Object[] values) {
			publishProgress(values);
		}
	}
}
