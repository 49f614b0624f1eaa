/*
 * Switches the boost view between "power" and "normal" on each click, changing mode, both icons,
 * title and summary together so they always match the current mode.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import com.phone.star.clean.R;

final class ToggleModeClickListener implements View.OnClickListener {

	final AccessibilityBoostView boostView;

	ToggleModeClickListener(AccessibilityBoostView boostView) {
		this.boostView = boostView;
	}

	@Override
	public final void onClick(View v) {
		// Only "power" leads to normal; any other mode value, including "normal", switches to
		// power.
		if (boostView.mode.equals("power")) {
			boostView.mode = "normal";
			boostView.modeIcon.setImageResource(R.drawable.ic_accessibility_normal);
			boostView.checkIcon.setImageResource(R.drawable.ic_check_normal);
			boostView.titleView.setText(boostView.context.getString(R.string.accessibility_normal_boost_title));

			SpannableString summary = new SpannableString(
					boostView.context.getString(R.string.accessibility_normal_boost_summary));
			// Bolds from index 0 through the length of the boost string plus one, e.g. a
			// 5-character word bolds the first 6 characters; the summary must be at least that
			// long or setSpan throws.
			summary.setSpan(new StyleSpan(Typeface.BOLD), 0, boostView.context.getString(R.string.boost).length() + 1, 0);
			boostView.summaryView.setText(summary);
		} else {
			boostView.mode = "power";
			boostView.modeIcon.setImageResource(R.drawable.ic_accessibility_power);
			boostView.checkIcon.setImageResource(R.drawable.ic_check_focus);
			boostView.titleView.setText(boostView.context.getString(R.string.accessibility_power_boost_title));
			// The power summary is built by the view itself, so any styling it has comes from
			// buildPowerSummary.
			boostView.summaryView.setText(boostView.buildPowerSummary());
		}
	}
}
