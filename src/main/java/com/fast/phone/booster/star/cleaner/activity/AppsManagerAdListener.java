/*
 * Adapts the ad loader's callback interface for one AppsManagerActivity. A response is passed to
 * the activity's static showTopAd whether it arrives as loaded or as shown. The target activity is
 * fixed when the listener is built.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.fw.basemodules.ad.loader.AdCallback;
import com.fw.basemodules.ad.loader.AdResponse;
import com.fw.basemodules.ad.model.AdData;

final class AppsManagerAdListener implements AdCallback {
    final AppsManagerActivity activity;

    AppsManagerAdListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors and closes are ignored. Loaded and shown responses both go to showTopAd.
     */
    @Override
    public final void onAdError(AdData adData) {

    }

    @Override
    public final void onAdLoaded(AdResponse response) {
        // showTopAd is called once per event, so a response reported first as loaded and then as
        // shown reaches it twice.
        AppsManagerActivity.showTopAd(activity, response);
    }

    @Override
    public final void onAdClosed() {

    }

    @Override
    public final void onAdShown(AdResponse response) {
        AppsManagerActivity.showTopAd(activity, response);
    }
}
