/*
 * Handles a tap on the strip shown by LockChargeWindow: it opens LockChargeNotifyActivity from the
 * window's context, cancels notification 116 and removes the strip.
 */
package com.fast.phone.booster.star.cleaner.notification.lockcharge;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fast.phone.booster.star.cleaner.activity.LockChargeNotifyActivity;

final class LockChargeClickListener implements View.OnClickListener {
    final LockChargeWindow window;

    LockChargeClickListener(LockChargeWindow lockChargeWindow) {
        this.window = lockChargeWindow;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.window.context, LockChargeNotifyActivity.class);
        intent.addCategory("android.intent.category.DEFAULT");
        // Needed when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.window.context.startActivity(intent);
        ((NotificationManager) this.window.context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(116);
        this.window.hide();
    }
}
