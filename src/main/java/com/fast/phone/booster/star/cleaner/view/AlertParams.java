package com.fast.phone.booster.star.cleaner.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Mutable holder for an alert's texts, listeners and views. The click listeners keep this object
 * and read its fields when clicked, so later changes still take effect.
 */
public final class AlertParams {

	public Context context;
	public String title;
	public String message;
	public String positiveText;
	public String negativeText;
	public String thirdText;
	public String detailText;
	public String url;
	public DialogInterface.OnClickListener positiveListener;
	public DialogInterface.OnClickListener negativeListener;
	public TextView positiveButton;
	public TextView negativeButton;
	public TextView titleView;
	public TextView messageView;
	public TextView urlView;
	public ScrollView scrollView;
	public InnerScrollView innerScrollView;

	public AlertParams(Context context) {
		this.context = context;
	}

}
