/*
 * Receives one temperature reading for an OverheatRetryTask and either posts an overheat notice or
 * schedules the next check. Every outcome other than a shown notice calls
 * scheduleOverheatNotification with one retry fewer, so the chain of checks ends after retryCount
 * attempts.
 */
package com.fast.phone.booster.star.cleaner.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.CoolerStatus;
import com.fast.phone.booster.star.cleaner.splash.TemperatureListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class OverheatCheckCallback implements TemperatureListener {
    final OverheatRetryTask parent;

    OverheatCheckCallback(OverheatRetryTask overheatRetryTask) {
        this.parent = overheatRetryTask;
    }

    @Override
    public final void onTemperatureChanged(CoolerStatus coolerStatus) {
        boolean canShow = false;
        int nextRetries;
        // A null status or a reading below 60 counts as a spent attempt and falls through to the
        // reschedule at the end.
        if (coolerStatus != null && coolerStatus.temperature >= 60.0f) {
            SharedPreferences sharedPreferences = this.parent.context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE);
            long lastTime1 = sharedPreferences.getLong("last_time_of_showing_overheat_notification_1", 0);
            long lastTime2 = sharedPreferences.getLong("last_time_of_showing_overheat_notification_2", 0);
            // At most two overheat notifications per day
            if (!AppUtils.isSameDay(System.currentTimeMillis(), lastTime1) || !AppUtils.isSameDay(System.currentTimeMillis(), lastTime2)) {
                canShow = true;
            }
            if (canShow) {
                // One of the two notice styles, 11 or 12, is picked at random with equal odds.
                List types = new ArrayList();
                types.add(Integer.valueOf(11));
                types.add(Integer.valueOf(12));
                int type = ((Integer) types.get(new Random().nextInt(types.size()))).intValue();
                boolean shown = OverheatNotifier.showOverheatNotification(this.parent.context, type, coolerStatus.temperature);
                // With a strategy present, a shown notice reports success and ends the chain while
                // a failed show spends a retry; with no strategy the method just returns.
                if (this.parent.strategy != null) {
                    if (shown) {
                        this.parent.strategy.onNoticeShown();
                        return;
                    } else {
                        OverheatNotifier.scheduleOverheatNotification(this.parent.context, this.parent.strategy, this.parent.retryCount - 1);
                        return;
                    }
                }
                return;
            }
            // Both of today's slots are used, so this attempt is spent; e.g. retryCount 2
            // schedules one more check with 1, and if that one also fails it passes 0, which
            // resets the strategy state.
            nextRetries = this.parent.retryCount - 1;
            OverheatNotifier.scheduleOverheatNotification(this.parent.context, this.parent.strategy, nextRetries);
            return;
        }
        nextRetries = this.parent.retryCount - 1;
        OverheatNotifier.scheduleOverheatNotification(this.parent.context, this.parent.strategy, nextRetries);
    }
}
