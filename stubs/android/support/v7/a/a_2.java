// Stands in for the obfuscated v7 ActionBar (and the delegate that yields it): hands on to the real support ActionBar.
package android.support.v7.a;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;

public class a_2 {
	final ActionBar bar;

	public a_2(ActionBar bar) {
		this.bar = bar;
	}

	public void a(boolean showHomeAsUp) {
		bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
	}

	public void a(CharSequence title) {
		bar.setTitle(title);
	}

	public void a() {
		bar.show();
	}

	public static class Delegate {
		final AppCompatDelegate delegate;

		public Delegate(AppCompatDelegate delegate) {
			this.delegate = delegate;
		}

		public a_2 a() {
			ActionBar bar = delegate.getSupportActionBar();
			return bar == null ? null : new a_2(bar);
		}
	}
}
