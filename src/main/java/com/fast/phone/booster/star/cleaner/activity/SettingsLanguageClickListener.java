/*
 * Settings row click handler that opens LanguageSettingsActivity with an explicit intent started
 * from the settings activity itself.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.view.View;

final class SettingsLanguageClickListener implements android.view.View.OnClickListener {
    SettingsLanguageClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, LanguageSettingsActivity.class));
    }

    final SettingsActivity activity;
}
