/*
 * Reacts to touches on an overlay's top ad, reading packageName, context, topNativeAd and topAdId
 * from the LockPatternOverlay it is given; nothing is cached, so a touch uses the overlay's fields
 * as they are at that moment.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.MemoryBooster;
import com.fw.basemodules.ad.display.AdShower;

import java.util.HashSet;
import java.util.Set;

final class TopAdTouchListener implements View.OnTouchListener {

    final LockPatternOverlay host;

    TopAdTouchListener(LockPatternOverlay host) {
        super();
        this.host = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Acts only on ACTION_UP. It records packageName through a fresh one-element set, logs
        // the top ad click, then finishes 500 ms later.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Set<String> lockedPackages = new HashSet<String>();
            lockedPackages.add(host.packageName);
            // The one-element set goes to MemoryBooster.killProcesses together with the overlay's
            // context.
            MemoryBooster.killProcesses(host.context, lockedPackages);
            AdShower.logClick(host.context, host.topNativeAd, 11, 1, host.topAdId);
            // new Handler() binds to the calling thread's looper, which is the UI thread for touch
            // events.
            new Handler().postDelayed(
                    new DelayedFinishRunnable(
                            TopAdTouchListener.this), 500);
        }
        // Returns false so the touch is not consumed and the view still receives it.
        return false;
    }

}
