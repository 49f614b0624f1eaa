// Stand-in for the maker SDK's ad click/show reporter (stats package; display.AdShower's calls): takes the calls, sends nothing.
package com.fw.basemodules.ad.stats;

import android.content.Context;

import com.facebook.ads.NativeAd;

public final class AdShower extends com.fw.basemodules.ad.display.AdShower {
	public static void logClick(Context context, NativeAd ad, int slot, int count, String adId) {
	}
}
