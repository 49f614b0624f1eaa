// Stand-in for the maker SDK's native ad response: a response that holds a native ad.
package com.fw.basemodules.ad.loader;

import com.facebook.ads.NativeAd;

public interface NativeAdResponse extends AdResponse {
	NativeAd getNativeAd();
}
