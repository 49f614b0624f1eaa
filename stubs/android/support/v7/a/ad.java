// Stands in for the obfuscated v7 AlertDialog.Builder with its public params: builds a real support AlertDialog.
package android.support.v7.a;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class ad {
	public final Params a;

	public ad(Context context) {
		a = new Params(context);
	}

	public ad a(CharSequence title) {
		a.f = title;
		return this;
	}

	public ad a(CharSequence text, DialogInterface.OnClickListener listener) {
		a.i = text;
		a.j = listener;
		return this;
	}

	public ad b(CharSequence text, DialogInterface.OnClickListener listener) {
		a.k = text;
		a.l = listener;
		return this;
	}

	public AlertDialog b() {
		AlertDialog.Builder builder = new AlertDialog.Builder(a.a).setTitle(a.f).setMessage(a.h)
				.setPositiveButton(a.i, a.j).setNegativeButton(a.k, a.l);
		if (a.s != null) {
			if (a.E) {
				builder.setSingleChoiceItems(a.s, a.F, a.u);
			} else {
				builder.setItems(a.s, a.u);
			}
		}
		return builder.create();
	}

	public AlertDialog c() {
		AlertDialog dialog = b();
		dialog.show();
		return dialog;
	}

	public static class Params {
		public final Context a;
		public CharSequence f;
		public CharSequence h;
		public CharSequence i;
		public DialogInterface.OnClickListener j;
		public CharSequence k;
		public DialogInterface.OnClickListener l;
		public CharSequence[] s;
		public DialogInterface.OnClickListener u;
		public boolean E;
		public int F;

		Params(Context context) {
			a = context;
		}
	}
}
