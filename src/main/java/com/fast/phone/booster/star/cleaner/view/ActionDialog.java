/*
 * Rows go into one vertical container that is the dialog's whole content. addAction can be called
 * any number of times, and each call appends one row in call order.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phone.star.clean.R;

/**
 * A dialog listing actions, one operation_dialog_item row each. It shows itself when created; rows
 * added afterwards appear at once.
 */
public final class ActionDialog {
	public final Context context;
	public final LayoutInflater inflater;
	public final LinearLayout container;
	private final Dialog dialog;

	public ActionDialog(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		dialog = new Dialog(context, R.style.CustomDialogTheme);
		dialog.setContentView(container);
		dialog.show();
	}

	public final void addAction(int iconRes, int textRes, View.OnClickListener listener) {
		// Inflated against the container with attach false, so the row gets layout params suited
		// to the container before addView adds it.
		View row = inflater.inflate(R.layout.operation_dialog_item, container, false);
		((ImageView) row.findViewById(R.id.action_icon)).setImageResource(iconRes);
		((TextView) row.findViewById(R.id.action_text)).setText(textRes);
		row.setOnClickListener(listener);
		container.addView(row);
	}

	public final void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		// Replaces any listener set before.
		dialog.setOnDismissListener(listener);
	}

	public final void dismiss() {
		// Unlike AccessibilityBoostView.dismiss, this does not check isShowing first.
		dialog.dismiss();
	}
}
