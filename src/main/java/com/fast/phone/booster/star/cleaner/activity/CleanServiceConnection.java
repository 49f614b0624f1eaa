/*
 * Binds CleanActivity to the cleaner service and, once connected, picks the screen's starting
 * state, checking in order: a clean that finished and has not expired, a finished scan or a junk
 * size passed in, a new scan, or joining a scan already running. Each branch reports its own code
 * through EventReporter.reportJunkClean.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

import com.fast.phone.booster.star.cleaner.service.CleanerBinder;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.EventReporter;

final class CleanServiceConnection
  implements ServiceConnection
{
  final CleanActivity activity;
  
  CleanServiceConnection(CleanActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder)
  {
    this.activity.cleanerService = ((CleanerBinder)binder).service;
    // The activity registers as the service callback so scan progress reaches it;
    // onServiceDisconnected removes this link.
    this.activity.cleanerService.callback = this.activity;
    // A finished clean whose result has not expired skips scanning and goes straight to the
    // finished state, reported as 3.
    if ((this.activity.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).getBoolean("is_clean_complete", false)) && (!AppUtils.isCleanResultExpired(this.activity)))
    {
      this.activity.scanningLayout.setVisibility(View.GONE);
      this.activity.hideScanning();
      CleanActivity.finishClean(this.activity);
      EventReporter.reportJunkClean(this.activity, "3");
      return;
    }
    // A finished scan with a recorded scan time, or a positive junk size from the intent, replays
    // the scan animation instead of scanning again and is reported as 2.
    if (((this.activity.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).getBoolean("is_scan_complete", false)) && (AppUtils.getLastScanTime(this.activity) > 0L)) || (this.activity.junkSizeFromIntent > 0L))
    {
      this.activity.scanningLayout.setVisibility(View.VISIBLE);
      CleanActivity.startScanAnimation(this.activity);
      EventReporter.reportJunkClean(this.activity, "2");
      return;
    }
    // A new scan starts only while the service is idle: the progress animation starts first, then
    // startScan, then the initial cleaning state, reported as 1.
    if (!this.activity.cleanerService.isScanning())
    {
      this.activity.scanningLayout.setVisibility(View.VISIBLE);
      CleanActivity.startMemoryScanProgress(this.activity);
      this.activity.cleanerService.startScan();
      this.activity.showCleaningState(0);
      EventReporter.reportJunkClean(this.activity, "1");
      return;
    }
    this.activity.scanningLayout.setVisibility(View.VISIBLE);
    this.activity.showScanning();
    // While the scan runs, any junk size found so far is shown at once; a size of zero shows
    // nothing. The join is reported as 0.
    if ((this.activity.cleanerService.isScanning()) && (this.activity.cleanerService.junkSize > 0L)) {
      this.activity.showJunkSize(this.activity.cleanerService.junkSize);
    }
    EventReporter.reportJunkClean(this.activity, "0");
  }
  
  @Override
  public final void onServiceDisconnected(ComponentName name)
  {
    // The callback is cleared while the service reference is still held, since clearing it needs
    // that reference.
    this.activity.cleanerService.callback = null;
    this.activity.cleanerService = null;
  }
}
