/*
 * Receives the result of the ad load that preloadSplashAd starts. On a cached or loaded response
 * it prefetches the NativeAd's icon and cover image. On every outcome, failure included, it
 * unregisters itself from the cache for its placement, so it handles a single result.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.fw.basemodules.ad.cache.AdCache;
import com.fw.basemodules.ad.cache.AdCallback;
import com.fw.basemodules.ad.cache.AdResponse;
import com.fw.basemodules.ad.model.AdData;

final class AdLoadCallback implements AdCallback {
    final AdCache adCache;
    final AdData adData;
    final Context context;

    AdLoadCallback(AdCache adCache, AdData adData, Context context) {
        this.adCache = adCache;
        this.adData = adData;
        this.context = context;
    }

    @Override
    public final void onLoadStart(AdData adData) {
    }

    @Override
    public final void onAdCached(AdResponse adResponse) {
        this.adCache.removeCallback(this.adData.placementId, this);
        // The cast expects the response to hold a NativeAd; prefetchAdImages skips a null ad.
        SplashAdController.prefetchAdImages(this.context, (NativeAd) adResponse.getAd());
    }

    @Override
    public final void onAdLoaded(AdResponse adResponse) {
        this.adCache.removeCallback(this.adData.placementId, this);
        SplashAdController.prefetchAdImages(this.context, (NativeAd) adResponse.getAd());
    }

    @Override
    public final void onAdFailed() {
        this.adCache.removeCallback(this.adData.placementId, this);
    }
}
