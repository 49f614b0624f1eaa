/*
 * Scan result callback that CleanApplication registers with BaseModules.
 */
package com.fast.phone.booster.star.cleaner.application;

import android.content.Context;

import com.fast.phone.booster.star.cleaner.report.AdReportThread;
import com.fw.basemodules.ScanResultCallback;
import com.fw.basemodules.scan.result.ScanResult;

/**
 * Starts a report thread for each scan result.
 */
final class ScanResultListener implements ScanResultCallback {
    private final CleanApplication application;

    public ScanResultListener(CleanApplication application) {
        this.application = application;
    }

    @Override
    public void onScanResult(ScanResult scanResult) {
        Context ctx = application.getApplicationContext();
        // Creates a new thread for each result and gives it the application context rather than an
        // activity, so reporting runs off the callback thread.
        AdReportThread adReportThread = new AdReportThread(ctx, scanResult);
        adReportThread.start();
    }
}
