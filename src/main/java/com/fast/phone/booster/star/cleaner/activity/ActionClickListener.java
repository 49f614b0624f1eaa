/*
 * Click handler for an ActionDialog entry that starts the backup on AppsManagerActivity and then
 * dismisses the dialog it belongs to.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

import com.fast.phone.booster.star.cleaner.view.ActionDialog;

final class ActionClickListener implements View.OnClickListener {
	private final AppsManagerActivity activity;
	private final ActionDialog dialog;

	ActionClickListener(AppsManagerActivity activity, ActionDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.startBackup();
		dialog.dismiss();
	}
}
