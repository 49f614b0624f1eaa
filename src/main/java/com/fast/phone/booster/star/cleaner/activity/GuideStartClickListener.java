/*
 * Handles the guide's start button. Without accepted terms, it logs "start_no", shows a toast and
 * stops. Otherwise it logs "start_yes", records the first-launch time and flag, optionally enables
 * the lock screen, and opens the main screen.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.fw.basemodules.util.SystemUtils;
import com.phone.star.clean.R;

final class GuideStartClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideStartClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!this.activity.termsChecked) {
            EventLogger.logEvent(this.activity, "startpage", "start_no");
            Toast.makeText(this.activity, this.activity.getString(R.string.guide_btn_disable_toast), Toast.LENGTH_SHORT).show();
            return;
        }
        EventLogger.logEvent(this.activity, "startpage", "start_yes");
        SharedPreferences.Editor edit = this.activity.prefs.edit();
        edit.putLong("SP_FIRST_LAUNCHER_TIME", System.currentTimeMillis());
        edit.putBoolean("SP_FIRST_TIME_INSTALL_LAUNCHER", true);
        // commit writes synchronously, so the first-launch values are stored before openMain runs.
        edit.commit();
        if (this.activity.lockChecked) {
            SystemUtils.setLockScreenEnabled(this.activity.getApplicationContext(), true);
        }
        this.activity.openMain();
    }
}
