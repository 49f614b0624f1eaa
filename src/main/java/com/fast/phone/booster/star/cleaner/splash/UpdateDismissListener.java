/*
 * Handles the cancel button of the update dialog by dismissing it, leaving the preferences and the
 * owner untouched.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.content.DialogInterface;

final class UpdateDismissListener implements android.content.DialogInterface.OnClickListener {

	final DialogHelper owner;
	UpdateDismissListener(DialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
