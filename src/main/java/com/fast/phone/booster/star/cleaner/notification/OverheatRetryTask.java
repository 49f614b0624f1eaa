/*
 * One delayed step of the overheat retry chain: while the screen is on it starts a temperature
 * read whose OverheatCheckCallback decides what happens next, and otherwise it resets the strategy
 * state to 0, ending the chain without rescheduling.
 */
package com.fast.phone.booster.star.cleaner.notification;

import android.content.Context;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.CpuTempReader;
import com.fw.basemodules.ad.strategy.AdRetryStrategy;

final class OverheatRetryTask implements Runnable {
    final Context context;
    final int retryCount;
    final AdRetryStrategy strategy;

    OverheatRetryTask(Context context, AdRetryStrategy adRetryStrategy, int retryCount) {
        this.context = context;
        this.strategy = adRetryStrategy;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        if (AppUtils.isScreenOn2(this.context)) {
            CpuTempReader.read(this.context, new OverheatCheckCallback(this));
            return;
        }
        this.strategy.state = 0;
    }
}
