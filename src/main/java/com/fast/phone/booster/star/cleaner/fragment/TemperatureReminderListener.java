/*
 * Reacts to CPU temperature readings for the home fragment. The temperature notice replaces the
 * default one when the owner forces it, or when a reading of at least 55 arrives more than two
 * minutes after the last reminder. It is shown in Celsius, or in Fahrenheit when the unit setting
 * is 1. After it is shown, the time is stored unless forced, and the fragment's
 * noticeRefreshRunnable is posted for two seconds later. Otherwise, if a junk reminder is allowed
 * and scanned junk exceeds 100 MiB, a JunkNoticeTask is posted after two seconds.
 */
package com.fast.phone.booster.star.cleaner.fragment;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.CoolerStatus;
import com.fast.phone.booster.star.cleaner.splash.TemperatureListener;
import com.phone.star.clean.R;

final class TemperatureReminderListener implements TemperatureListener {
  final HomeFragmentRef owner;

  TemperatureReminderListener(HomeFragmentRef fragmentRef) {
    this.owner = fragmentRef;
  }

  // The reminder may be shown again only two minutes after the last one.
  private static boolean isReminderDue(Context context) {
    // The comparison is strictly greater than 120000 ms. A missing stored time reads as 0, so the
    // first check passes, and a null context always makes it false.
    return context != null && System.currentTimeMillis()
        - context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE)
            .getLong("last_show_tempature_reminder", 0L) > 120000L;
  }

  @Override public final void onTemperatureChanged(CoolerStatus cpuStatus) {
    // With forceShow false, a reading of 54 never shows the notice; with forceShow true, any
    // non-null reading shows it regardless of temperature or timing.
    if ((!owner.forceShow && (isReminderDue(this.owner.fragment.getActivity())
        && cpuStatus != null && cpuStatus.temperature >= 55)) || (owner.forceShow && cpuStatus != null)) {
      owner.fragment.defaultNoticeView.setVisibility(View.GONE);
      owner.fragment.temperatureNoticeText.setVisibility(View.VISIBLE);
      int temp = cpuStatus.temperature;
      int unit = AppUtils.getCpuTempUnit(owner.fragment.getActivity());
      // The string passed for highlighting is always the Celsius number, even when the displayed
      // text has been converted to Fahrenheit.
      String temperature = temp + "℃";
      if (unit == 1) {
        temperature = (int) AppUtils.celsiusToFahrenheit(temp) + "℉";
      }
      AppUtils.highlightText(owner.fragment.getActivity(), owner.fragment.temperatureNoticeText, 1.6f, String.valueOf(temp),
          temperature, R.color.home_notice_txt);
      HomeFragment.fadeInTemperatureNotice(owner.fragment);
      // Forced displays do not update the stored time, so they do not delay the next unforced
      // reminder.
      if (!owner.forceShow) {
        Context context = this.owner.fragment.getActivity();
        long now = System.currentTimeMillis();
        if (context != null) {
          // commit() writes synchronously on the calling thread, unlike apply().
          context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).edit()
              .putLong("last_show_tempature_reminder", now).commit();
        }
      }
      owner.fragment.noticeHandler.postDelayed(owner.fragment.noticeRefreshRunnable, 2000L);
    } else if (AppUtils.canShowJunkReminder(owner.fragment.getActivity())) {
      final long junkBytes = AppUtils.getScannedJunkSize(owner.fragment.getActivity());
      // 100 * 1024 * 1024 is 104857600; it is computed as an int and widened for the comparison
      // with the long size.
      if (junkBytes > 100 * 1024 * 1024) {
        new Handler().postDelayed(new JunkNoticeTask(this, junkBytes),
            2000L);
      }
    }
  }
}
