// Stand-in for the maker SDK's ad format helper: a NativeAd is source type 1.
package com.fw.basemodules.ad.data;

import com.facebook.ads.NativeAd;

public final class AdFormatUtils {
	public static int getSourceType(NativeAd ad) {
		return ad == null ? 0 : 1;
	}
}
