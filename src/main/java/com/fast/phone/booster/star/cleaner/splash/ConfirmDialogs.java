/*
 * Builds and shows a CustomDialog with a message and two buttons, setting the title only when one
 * is given. The second method is a plain alias that forwards every argument.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fast.phone.booster.star.cleaner.view.CustomDialog;

/**
 * Two-button confirmation dialog; an empty title is hidden by CustomDialog.show().
 */
public final class ConfirmDialogs {

	public static CustomDialog show(Context context, String title, String message, int negativeRes,
			View.OnClickListener negative, int positiveRes, View.OnClickListener positive) {
		CustomDialog dialog = new CustomDialog(context);
		// A null title is also skipped, since TextUtils.isEmpty treats null as empty.
		if (!TextUtils.isEmpty(title)) {
			dialog.titleView.setText(title);
		}
		dialog.messageView.setText(message);
		// The dialog is returned so the caller can dismiss it later.
		return dialog.setNegativeButton(negativeRes, negative).setPositiveButton(positiveRes, positive).show();
	}

	public static CustomDialog showConfirmDialog(Context context, String title, String message, int negativeRes,
			View.OnClickListener negative, int positiveRes, View.OnClickListener positive) {
		return show(context, title, message, negativeRes, negative, positiveRes, positive);
	}
}
