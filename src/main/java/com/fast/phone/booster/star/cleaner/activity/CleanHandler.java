/*
 * Turns scan messages from the cleaner into CleanActivity's progress display. Message 0 reports
 * one scanned item: it animates the junk size and steps the bottom bar. Message 1 ends the scan
 * and runs the bar to 10000. Message 2 pushes a lagging bar to 7000. Message 3 starts the memory
 * junk phase toward 8000. The bar animators all share activity.progressAnimator, so each new run
 * cancels the previous one. ProgressSyncListener and ProgressCompleteListener keep pendingStep
 * equal to the bar's value, so the next animation starts from where the bar stands.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.fast.phone.booster.star.cleaner.bean.CacheItem;
import com.fast.phone.booster.star.cleaner.bean.CacheType;
import com.phone.star.clean.R;

import java.lang.ref.WeakReference;

final class CleanHandler extends Handler {
    /**
     * Held weakly so that queued messages do not keep a closed activity alive; once the activity
     * has been collected, messages are dropped.
     */
    private final WeakReference activityRef;

    CleanHandler(CleanActivity activity) {
        this.activityRef = new WeakReference(activity);
    }

    public final void handleMessage(Message msg) {
        CleanActivity activity = (CleanActivity) this.activityRef.get();
        if (activity != null) {
            int startPct;
            int endPct;
            switch (msg.what) {
                case 0:
                    CacheItem item = (CacheItem) msg.obj;
                    Bundle data = msg.getData();
                    // The size shown never shrinks, because reportedSize moves only to a larger
                    // reading. For example, going from 2048 to 5120 bytes animates the display
                    // from 2 KB to 5 KB over 500 ms, while a smaller reading animates from the old
                    // value to itself.
                    activity.lastSize = activity.reportedSize;
                    long newSize = data.getLong("size");
                    if (newSize > activity.lastSize) {
                        activity.reportedSize = newSize;
                    }
                    activity.animateProgressRange(Long.valueOf(activity.lastSize / 1024L).intValue(), Long.valueOf(activity.reportedSize / 1024L).intValue(), 500L, false);
                    // The stop text and button icon are hidden only once an item with a package
                    // name arrives; items with an empty name leave them as they are.
                    if (!TextUtils.isEmpty(item.packageName)) {
                        if (activity.stopButtonText.getVisibility() == View.VISIBLE) {
                            activity.stopButtonText.setVisibility(View.GONE);
                        }
                        if (activity.bottomButtonIcon.getVisibility() == View.VISIBLE) {
                            activity.bottomButtonIcon.setVisibility(View.GONE);
                        }
                    }
                    activity.scanStatusText.setText(item.packageName);
                    activity.bottomProgressBar.getProgress();
                    startPct = 0;
                    endPct = 0;
                    // A system-cache item advances the bar by one progressStep. For example, with
                    // startProgress 1000 and a step of 500, the bar animates from 1000 to 1500,
                    // and startProgress becomes 1500 for the next item.
                    if (item.type == CacheType.APP_SYSTEM_CACHE) {
                        startPct = activity.startProgress;
                        activity.startProgress += activity.progressStep;
                        endPct = activity.startProgress;
                    } else if (item.type == CacheType.PROCESS_MEMORY) {
                        startPct = activity.pendingStep;
                        endPct = 8000;
                    }

                    // An endPct of 0 means the item type matched neither branch, so no bar
                    // animation starts.
                    if (endPct != 0) {
                        if (activity.progressAnimator != null) {
                            activity.progressAnimator.cancel();
                        }
                        activity.progressAnimator = ValueAnimator.ofInt(startPct, endPct);
                        activity.progressAnimator.setDuration(300);
                        activity.progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        activity.progressAnimator.addUpdateListener(new ProgressSyncListener(activity));
                        activity.progressAnimator.start();
                    }
                    break;
                case 1:
                    // The scan has finished, so the pending timeout must not fire and force the
                    // bar forward again.
                    activity.handler.removeCallbacks(activity.timeoutRunnable);
                    Bundle bundle = (Bundle) msg.obj;
                    activity.reportedSize = bundle.getLong("size");
                    if (activity.bottomProgressBar != null) {
                        // pendingStep is raised to the bar's displayed value if it lags, so the
                        // final run never moves the bar backwards.
                        if (activity.pendingStep < activity.bottomProgressBar.getProgress()) {
                            activity.pendingStep = activity.bottomProgressBar.getProgress();
                        }

                        // The run to 10000, which shows the result through
                        // ProgressCompleteListener, starts only if some progress animator was
                        // created earlier.
                        if (activity.progressAnimator != null) {
                            activity.progressAnimator.cancel();
                            activity.progressAnimator = ValueAnimator.ofInt(activity.pendingStep, 10000);
                            activity.progressAnimator.setDuration(300);
                            activity.progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                            activity.progressAnimator.addUpdateListener(new ProgressCompleteListener(activity));
                            activity.progressAnimator.start();
                        }
                    }
                    break;
                case 2:
                    // Acts only when the bar is still below 7000 and an animator exists. It then
                    // eases the bar from startProgress to 7000 over one second.
                    if (activity.startProgress < 7000 && activity.progressAnimator != null) {
                        activity.progressAnimator.cancel();
                        activity.progressAnimator = ValueAnimator.ofInt(activity.startProgress, 7000);
                        activity.progressAnimator.setDuration(1000);
                        activity.progressAnimator.setInterpolator(new DecelerateInterpolator());
                        activity.progressAnimator.addUpdateListener(new ProgressSyncListener(activity));
                        activity.progressAnimator.start();
                    }
                    break;
                case 3:
                    // Memory junk scanning runs the bar to 8000 over 3.6 seconds.
                    activity.scanStatusText.setText(R.string.memory_junk);
                    activity.animateProgressTo(8000, 3600L);
            }
        }

    }
}
