// Stand-in for the maker SDK's native ad response (loader package).
package com.fw.basemodules.ad.loader;

import com.facebook.ads.NativeAd;

public interface NativeAdResponse extends AdResponse {
	NativeAd getNativeAd();
}
