/*
 * Click handler on the about screen that starts a feedback email. The subject is the localized
 * subject string for the app label, followed in parentheses by device brand, model, OS release and
 * app version.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.os.Build;
import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fw.basemodules.util.StatsReporter;
import com.phone.star.clean.R;

final class FeedbackEmailClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    FeedbackEmailClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Brand B, model M, release 9 and version 1.0 give the suffix "(B M_9_1.0)" after the
        // formatted subject.
        AppUtils.sendFeedbackEmail(activity, activity.getString(R.string.feedback_email_subject,
                StatsReporter.getAppLabel(activity)) + "(" + Build.BRAND + " " + Build.MODEL + "_" + Build.VERSION.RELEASE + "_" +
                AppUtils.getVersionName(activity) +")");
    }
}
