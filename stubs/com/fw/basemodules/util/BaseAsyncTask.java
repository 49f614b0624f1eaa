// Stands in for the maker SDK's background task base (also behind the three BackgroundTask names); hands on to android.os.AsyncTask.
package com.fw.basemodules.util;

import android.os.AsyncTask;

public abstract class BaseAsyncTask {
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
			BaseAsyncTask.this.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			return BaseAsyncTask.this.doInBackground();
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			BaseAsyncTask.this.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Object result) {
			BaseAsyncTask.this.onPostExecute(result);
		}

		void progress(Object[] values) {
			publishProgress(values);
		}
	}
}
