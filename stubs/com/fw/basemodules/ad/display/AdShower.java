// Stand-in for the maker SDK's ad show/click/impression reporter: takes the calls, sends nothing.
package com.fw.basemodules.ad.display;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.fw.basemodules.model.ad.AdInfo;

public class AdShower {
	public static void logClick(Context context, NativeAd ad, int slot, int count, String adId) {
	}

	public static void reportShow(Context context, NativeAd ad, AdInfo info, int slot, int count) {
	}

	public static void reportImpression(Context context, NativeAd ad, AdInfo info, int slot) {
	}

	public static void logShow(Context context, NativeAd ad, String placement, int pageType, int count) {
	}

	public static void setAdListener(Context context, NativeAd ad, String placement, int pageType, AdListener listener) {
	}
}
