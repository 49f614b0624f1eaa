/*
 * Callback for the list's native ad: on load it stores the ad and its info on the activity and
 * asks the activity to insert an ad row; error, shown and closed events do nothing.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.fw.basemodules.ad.model.AdData;
import com.fw.basemodules.ad.loader.AdCallback;
import com.fw.basemodules.ad.loader.AdResponse;
import com.fw.basemodules.ad.loader.NativeAdResponse;

final class NotificationsAdLoadListener implements AdCallback {
    NotificationsAdLoadListener(NotificationsCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdResponse adResponse) {
        // The cast means this callback expects only native ad responses.
        activity.nativeAd = ((NativeAdResponse) adResponse).getNativeAd();
        activity.adInfo = adResponse.getAdInfo();
        // The fields are set before insertAdItem because the adapter reads activity.nativeAd when
        // it binds the ad row.
        if (activity.nativeAd != null) {
            NotificationsCleanActivity.insertAdItem(activity);
        }
    }

    @Override
    public void onAdError(AdData adData) {
    }

    @Override
    public void onAdShown(AdResponse adResponse) {

    }

    @Override
    public void onAdClosed() {

    }

    final NotificationsCleanActivity activity;
}
