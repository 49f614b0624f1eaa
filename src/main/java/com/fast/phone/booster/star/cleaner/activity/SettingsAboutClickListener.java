/*
 * Settings row click handler that opens AboutUsActivity with an explicit intent started from the
 * settings activity.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.view.View;

final class SettingsAboutClickListener implements android.view.View.OnClickListener {
    SettingsAboutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    final SettingsActivity activity;
}
