/*
 * Decides the boost result screen's next step one second after the result animation ends, reading
 * the activity through the BoostFinishStateListener that posted it. When the screen stays open,
 * one branch runs: the lock screen guide state, the notification cleaner guide or a plain ad load.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.os.Build;

import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationUtils;
import com.fw.basemodules.ad.strategy.AdStrategyManager;
import com.fw.basemodules.data.ad.strategy.FinishAdStrategy;
import com.fw.basemodules.data.ad.strategy.NotificationGuideStrategy;
import com.fw.basemodules.util.SystemUtils;

/**
 * Unless the screen is finishing, takes exactly one path, in this priority: finish ad,
 * notification guide, then loadAd(false).
 */
final class BoostFinishDelayedTask
  implements Runnable
{
  final BoostFinishStateListener stateListener;
  
  BoostFinishDelayedTask(BoostFinishStateListener stateListener)
  {
    this.stateListener = stateListener;
  }
  
  @Override
  public final void run()
  {
    BoostFinishActivity finishActivity = this.stateListener.activity;
    boolean shown;
    // The user may have left the screen during the delay.
    if (finishActivity.isFinishing())
    {
      return;
    }
    // The finish-ad strategy is checked only while the lock screen feature is off, and only if it
    // exists and canShow allows it; it is marked shown before the guide state appears.
    if (!SystemUtils.isLockScreenEnabled(finishActivity))
    {
      AdStrategyManager strategyManager = AdStrategyManager.getInstance(finishActivity);
      FinishAdStrategy adStrategy = (FinishAdStrategy)strategyManager.getStrategy(FinishAdStrategy.class);
      if ((adStrategy != null) && (strategyManager.canShow(adStrategy, null)))
      {
        adStrategy.markShown();
        shown = true;
      }
      else
      {
        shown = false;
      }
    }
    else
    {
      shown = false;
    }
    if (shown)
    {
      // If the finish-ad strategy allows a showing, the lock screen guide state is shown here.
      BoostFinishActivity.showLockscreenGuideState(this.stateListener.activity);
      return;
    }
    boolean showGuide;
    // Notification listener services exist from API 18, so older devices skip this guide; on newer
    // ones it is offered while the listener or quiet mode is still off.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) && ((!NotificationUtils.isNotificationListenerEnabled(finishActivity)) || (!NotificationUtils.isQuietModeEnabled(finishActivity))))
    {
      NotificationGuideStrategy guideStrategy = (NotificationGuideStrategy)AdStrategyManager.getInstance(finishActivity).getStrategy(NotificationGuideStrategy.class);
      showGuide = AdStrategyManager.getInstance(finishActivity).canShow(guideStrategy, null);
    }
    else
    {
      showGuide = false;
    }
    if (showGuide)
    {
      // Starting the guide, marking its strategy shown and finishing this screen happen together,
      // so the guide takes this screen's place.
      this.stateListener.activity.startActivity(new Intent(this.stateListener.activity, NotificationCleanerGuideActivity.class));
      ((NotificationGuideStrategy)AdStrategyManager.getInstance(this.stateListener.activity).getStrategy(NotificationGuideStrategy.class)).markShown();
      this.stateListener.activity.finish();
      return;
    }
    // Fallback when neither guide is chosen; it passes false, while BoostFinishAdListener passes
    // true.
    this.stateListener.activity.loadAd(false);
  }
}
