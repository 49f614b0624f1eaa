// Stand-in for the maker SDK's native ad response (cache package).
package com.fw.basemodules.ad.cache;

public interface NativeAdResponse extends AdResponse, com.fw.basemodules.ad.loader.NativeAdResponse {
}
