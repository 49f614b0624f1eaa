/*
 * Ad callback for the shortcut boost screen that stores loader results on the activity: the
 * placement of the first asset item from loaded ad data, and any native response from a load or a
 * cache hit. Failures do nothing, so adPlacement and adResponse keep their earlier values.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.fw.basemodules.ad.callback.AdCallback;
import com.fw.basemodules.ad.loader.NativeAdResponse;
import com.fw.basemodules.ad.manager.AdResponse;
import com.fw.basemodules.ad.model.AdAssetBundle;
import com.fw.basemodules.ad.model.AdAssetItem;
import com.fw.basemodules.ad.model.AdData;

final class BoostShortCutAdListener
  implements AdCallback
{
  final BoostShortCutActivity activity;
  
  BoostShortCutAdListener(BoostShortCutActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onAdFailed() {}
  
  @Override
  public final void onAdDataLoaded(AdData adData)
  {
    // Each level is checked before indexing, so missing or empty bundles or items leave
    // adPlacement unchanged.
    if ((adData != null) && (adData.bundles != null) && (adData.bundles.size() > 0))
    {
      AdAssetBundle bundle = (AdAssetBundle)adData.bundles.get(0);
      if ((bundle != null) && (bundle.items != null) && (bundle.items.size() > 0)) {
        this.activity.adPlacement = ((AdAssetItem)bundle.items.get(0)).placement;
      }
    }
  }
  
  @Override
  public final void onAdLoaded(AdResponse adResponse)
  {
    // Responses that are not NativeAdResponse are dropped.
    if ((adResponse != null) && ((adResponse instanceof NativeAdResponse))) {
      this.activity.adResponse = adResponse;
    }
  }
  
  @Override
  public final void onAdCached(AdResponse adResponse)
  {
    // A cached native response overwrites adResponse the same way a loaded one does.
    if ((adResponse != null) && ((adResponse instanceof NativeAdResponse))) {
      this.activity.adResponse = adResponse;
    }
  }
}
