package com.fast.phone.booster.star.cleaner.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.phone.star.clean.R;

public final class PromptDialog extends Dialog {

	/**
	 * These fields are static, so every PromptDialog shares one title view, one message view and
	 * one shown flag. Each setter returns the value it stores.
	 */
	private static TextView titleView;
	private static TextView messageView;
	private static boolean shown = false;

	public static TextView getTitleView() {
		return titleView;
	}

	public static TextView setTitleView(TextView view) {
		titleView = view;
		return view;
	}

	public static boolean setShown(boolean f) {
		shown = f;
		return f;
	}

	public static TextView getMessageView() {
		return messageView;
	}

	public static TextView setMessageView(TextView view) {
		messageView = view;
		return view;
	}

	public PromptDialog(Context context) {
		super(context, R.style.prompt_dialog);
	}

}
