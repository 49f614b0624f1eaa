/*
 * Relays a click on the dialog's negative view to params.negativeListener, passing the dialog and
 * BUTTON_NEGATIVE; that listener must be set before any click.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.view.View;

public final class NegativeClickListener implements View.OnClickListener {

	final AlertParams params;
	final PromptDialog dialog;

	public NegativeClickListener(AlertParams params, PromptDialog dialog) {
		this.params = params;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		params.negativeListener.onClick(dialog, PromptDialog.BUTTON_NEGATIVE);
	}
}
