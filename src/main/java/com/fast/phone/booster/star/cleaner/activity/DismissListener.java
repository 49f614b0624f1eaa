/*
 * When a dialog is dismissed, clears the app selection in AppsManagerActivity through
 * resetSelection.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
	final AppsManagerActivity activity;

    public DismissListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.resetSelection();
	}
}
