/*
 * Starts the real clean when the intro animation ends, then plays the cleaning animation for the
 * total junk size.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.Animator;

import com.fast.phone.booster.star.cleaner.service.CleanTask;
import com.fast.phone.booster.star.cleaner.service.CleanerService;

final class ScanStartListener implements Animator.AnimatorListener {
    final CleanActivity activity;

    ScanStartListener(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationStart(Animator animator) {
    }

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationEnd(Animator animator) {
        // cleanerService must already be bound here; the task is created lazily so a service keeps
        // at most one CleanTask.
        CleanerService service = this.activity.cleanerService;
        service.beginClean();
        // Start the clean task only once per service
        if (service.cleanTask == null) {
            service.cleanTask = new CleanTask(service);
            service.cleanTask.execute(new Void[0]);
        }
        // The animation runs over totalSize and the screen enters cleaning state 1 regardless of
        // whether a task already existed.
        CleanActivity.startCleanAnimation(this.activity, this.activity.totalSize);
        this.activity.showCleaningState(1);
    }

    public final void onAnimationRepeat(Animator animator) {
    }
}
