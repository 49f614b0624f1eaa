// Stands in for haibison android-lockpattern's LoadingView task (obfuscated a.j): b() runs on a worker, a(result) on the main thread.
package haibison.android.lockpattern.a;

import android.os.AsyncTask;
import android.view.View;

public abstract class j {
	private final View progress;
	private final Runnable show = new Runnable() {
		public void run() {
			progress.setVisibility(View.VISIBLE);
		}
	};
	private final AsyncTask<Void, Void, Object> task = new AsyncTask<Void, Void, Object>() {
		protected Object doInBackground(Void... params) {
			return j.this.b();
		}

		protected void onPostExecute(Object result) {
			j.this.a(result);
		}

		protected void onCancelled() {
			hide();
		}
	};

	public j(View progress) {
		this.progress = progress;
	}

	protected abstract Object b();

	protected void a(Object result) {
		hide();
	}

	public void b(Void[] params) {
		progress.postDelayed(show, 500);
		task.execute(params);
	}

	public void d() {
		task.cancel(true);
	}

	private void hide() {
		progress.removeCallbacks(show);
		progress.setVisibility(View.GONE);
	}
}
