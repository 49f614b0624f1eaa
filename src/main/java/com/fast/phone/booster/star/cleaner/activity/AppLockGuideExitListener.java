/*
 * Dialog button handler that leaves the guide: it dismisses the dialog, posts FlagHolder(false) on
 * the default EventBus for its subscribers, then finishes the activity.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.DialogInterface;

import com.fast.phone.booster.star.cleaner.c.FlagHolder;

import de.greenrobot.event.EventBus;

final class AppLockGuideExitListener implements DialogInterface.OnClickListener {
    AppLockGuideExitListener(AppLockUsageAccessGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // The event is posted before the activity finishes.
        EventBus.getDefault().post(new FlagHolder(false));
        activity.finish();
    }

    final AppLockUsageAccessGuideActivity activity;
}
