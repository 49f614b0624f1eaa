package com.fast.phone.booster.star.cleaner.view;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import com.phone.star.clean.R;

final class ToggleModeClickListener implements View.OnClickListener {

	final AccessibilityBoostView holder;

	ToggleModeClickListener(AccessibilityBoostView holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// Switches between "power" and "normal". Any mode other than "power" switches to power.
		if (holder.mode.equals("power")) {
			holder.mode = "normal";
			holder.modeIcon.setImageResource(R.drawable.ic_accessibility_normal);
			holder.checkIcon.setImageResource(R.drawable.ic_check_normal);
			holder.titleView.setText(holder.context.getString(R.string.accessibility_normal_boost_title));

			SpannableString summary = new SpannableString(
					holder.context.getString(R.string.accessibility_normal_boost_summary));
			// Bolds from index 0 to the length of the boost string plus one. For example, a 5-char
			// word bolds 6 chars. The summary must be at least that long or setSpan throws.
			summary.setSpan(new StyleSpan(Typeface.BOLD), 0, holder.context.getString(R.string.boost).length() + 1, 0);
			holder.summaryView.setText(summary);
		} else {
			holder.mode = "power";
			holder.modeIcon.setImageResource(R.drawable.ic_accessibility_power);
			holder.checkIcon.setImageResource(R.drawable.ic_check_focus);
			holder.titleView.setText(holder.context.getString(R.string.accessibility_power_boost_title));
			holder.summaryView.setText(holder.buildPowerSummary());
		}
	}
}
