/*
 * Relays a click on the dialog's positive view to params.positiveListener, passing the dialog and
 * BUTTON_POSITIVE; that listener must be set before any click.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.view.View;

public final class PositiveClickListener implements View.OnClickListener {

	final AlertParams params;
	final PromptDialog dialog;

	public PositiveClickListener(AlertParams params, PromptDialog dialog) {
		this.params = params;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		params.positiveListener.onClick(dialog, PromptDialog.BUTTON_POSITIVE);
	}
}
