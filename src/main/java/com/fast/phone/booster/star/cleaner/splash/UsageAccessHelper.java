/*
 * Checks whether the app can read usage statistics. It can also open the usage access settings
 * screen, showing a floating hint window over it for about ten seconds.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.app.Activity;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import java.util.List;

import com.fast.phone.booster.star.cleaner.view.FloatingHintWindow;

public final class UsageAccessHelper {

  public static boolean hasUsageAccess(Context context) {
    if (Build.VERSION.SDK_INT > 20) {
      boolean hasAccess = false;
      try {
        long endTime = System.currentTimeMillis();
        UsageStatsManager usageStatsManager =
            (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // Querying from time 0 to now gives a non-empty list only once access is granted; below
        // API 21 access is assumed.
        List stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0L, endTime);
        if ((stats != null) && (!stats.isEmpty())) {
          hasAccess = true;
        }
      } catch (Exception e) {
        hasAccess = false;
      }

      return  hasAccess;
    }
    return true;
  }

  public static void requestUsageAccess(Context context, FloatingHintWindow hintWindow) {
    if (context != null) {
      try {
        Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
        // The context must be an Activity, or the cast throws and is only printed. The hint
        // appears half a second after launch and is removed at 10.5 seconds.
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 103);
        new Handler().postDelayed(new ViewAddRunnable(hintWindow), 500L);
        new Handler().postDelayed(new ViewRemoveRunnable(hintWindow), 10500L);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
