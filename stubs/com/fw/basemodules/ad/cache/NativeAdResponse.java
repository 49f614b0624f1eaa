// Stand-in for the maker SDK's native ad response (cache package).
package com.fw.basemodules.ad.cache;

import com.facebook.ads.NativeAd;

public interface NativeAdResponse extends AdResponse {
	NativeAd getNativeAd();
}
