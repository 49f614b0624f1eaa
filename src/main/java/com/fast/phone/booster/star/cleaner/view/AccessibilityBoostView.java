/*
 * Builds the dialog content in code: a mode row with icon, title, summary and check mark, placed
 * above a boost button. mode and the views start in power form. The two click listeners receive
 * this instance, and through it they read and update mode and the views. The constructor shows the
 * dialog, so creating one displays it.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phone.star.clean.R;

/**
 * The dialog in which the user picks power (accessibility) boost or normal boost. Tapping the mode
 * row switches the mode; the boost button hands the chosen mode to the callback. It shows itself
 * in power mode.
 */
public final class AccessibilityBoostView {
	public final Context context;
	/**
	 * Starts as "power" to match the icon, title and summary set in the constructor.
	 */
	public String mode = "power";
	public final ImageView modeIcon;
	public final ImageView checkIcon;
	public final TextView titleView;
	public final TextView summaryView;
	public final BoostModeCallback callback;
	public final Dialog dialog;

	public AccessibilityBoostView(Context context, BoostModeCallback callback) {
		this.context = context;
		this.callback = callback;
		int padding = context.getResources().getDimensionPixelSize(R.dimen.margin_16);
		LinearLayout modeRow = new LinearLayout(context);
		modeRow.setGravity(Gravity.CENTER_VERTICAL);
		modeRow.setPadding(padding, padding, padding, padding);
		modeIcon = new ImageView(context);
		modeIcon.setImageResource(R.drawable.ic_accessibility_power);
		modeRow.addView(modeIcon);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(LinearLayout.VERTICAL);
		texts.setPadding(padding, 0, padding, 0);
		titleView = new TextView(context);
		titleView.setText(R.string.accessibility_power_boost_title);
		summaryView = new TextView(context);
		summaryView.setText(buildPowerSummary());
		texts.addView(titleView);
		texts.addView(summaryView);
		// Zero width with weight 1 makes the texts take all the width left between the two icons,
		// which pushes the check icon to the right edge.
		modeRow.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		checkIcon = new ImageView(context);
		checkIcon.setImageResource(R.drawable.ic_check_focus);
		modeRow.addView(checkIcon);
		modeRow.setOnClickListener(new ToggleModeClickListener(this));
		TextView action = new TextView(context);
		action.setText(R.string.boost);
		action.setGravity(Gravity.CENTER);
		action.setPadding(padding, padding, padding, padding);
		action.setOnClickListener(new ActionClickListener(this));
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(modeRow);
		root.addView(action);
		dialog = new Dialog(context, R.style.CustomDialogTheme);
		dialog.setContentView(root);
		dialog.show();
	}

	/**
	 * The power summary with its leading boost word in bold, as the normal one has it.
	 */
	final CharSequence buildPowerSummary() {
		SpannableString summary = new SpannableString(context.getString(R.string.accessibility_power_boost_summary));
		// Bolds the length of the boost word plus one character, capped at the summary length: a
		// five-letter boost word bolds the first six characters.
		summary.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(summary.length(), context.getString(R.string.boost).length() + 1), 0);
		return summary;
	}

	public final void dismiss() {
		// The isShowing check makes a second dismiss do nothing.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
