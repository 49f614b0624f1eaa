// Stand-in for the maker SDK's native ad response (callback package).
package com.fw.basemodules.ad.callback;

public interface NativeAdResponse extends AdResponse {
}
