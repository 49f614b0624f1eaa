// Stands in for haibison android-lockpattern's LoadingView task: doInBackground() runs on a worker, onPostExecute(result) on the main thread.
package haibison.android.lockpattern.utils;

import android.os.AsyncTask;
import android.view.View;

public abstract class LoadingView {
	private final View progress;
	private final Runnable show = new Runnable() {
		public void run() {
			progress.setVisibility(View.VISIBLE);
		}
	};
	private final AsyncTask<Void, Void, Object> task = new AsyncTask<Void, Void, Object>() {
		protected Object doInBackground(Void... params) {
			return LoadingView.this.doInBackground();
		}

		protected void onPostExecute(Object result) {
			LoadingView.this.onPostExecute(result);
		}

		protected void onCancelled() {
			hide();
		}
	};

	public LoadingView(View progress) {
		this.progress = progress;
	}

	protected abstract Object doInBackground();

	protected void onPostExecute(Object result) {
		hide();
	}

	public void execute(Void[] params) {
		progress.postDelayed(show, 500);
		task.execute(params);
	}

	public void cancel() {
		task.cancel(true);
	}

	private void hide() {
		progress.removeCallbacks(show);
		progress.setVisibility(View.GONE);
	}
}
