/*
 * Ad callback that moves the notifications screen to its result page: both a loaded ad and a
 * closed ad call showResultAndFinish, while errors and shown events do nothing.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.fw.basemodules.ad.model.AdData;
import com.fw.basemodules.ad.loader.AdCallback;
import com.fw.basemodules.ad.loader.AdResponse;

final class NotificationsAdListener implements AdCallback {
    NotificationsAdListener(NotificationsCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdResponse adResponse) {
        // Loading alone advances the screen; this callback does not wait for the ad to be shown.
        NotificationsCleanActivity.showResultAndFinish(activity);
    }

    @Override
    public void onAdError(AdData adData) {

    }

    @Override
    public void onAdShown(AdResponse adResponse) {

    }

    @Override
    public void onAdClosed() {
        NotificationsCleanActivity.showResultAndFinish(activity);
    }

    final NotificationsCleanActivity activity;
}
