package com.fast.phone.booster.star.cleaner.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.phone.star.clean.R;

public final class PromptDialog extends Dialog {

	/**
	 * These fields are static, so every PromptDialog shares one negative button, one positive
	 * button and one shown flag. Each setter returns the value it stores.
	 */
	private static TextView negativeButton;
	private static TextView positiveButton;
	private static boolean shown = false;

	public static TextView getNegativeButton() {
		return negativeButton;
	}

	public static TextView setNegativeButton(TextView view) {
		negativeButton = view;
		return view;
	}

	public static boolean setShown(boolean value) {
		shown = value;
		return value;
	}

	public static TextView getPositiveButton() {
		return positiveButton;
	}

	public static TextView setPositiveButton(TextView view) {
		positiveButton = view;
		return view;
	}

	public PromptDialog(Context context) {
		super(context, R.style.prompt_dialog);
	}

}
