// Stand-in for the maker SDK's ad show/impression reporter (display package): takes the calls, sends nothing.
package com.fw.basemodules.ad.display;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.fw.basemodules.model.ad.AdInfo;

public class AdShower {
	public static void show(Context context, NativeAd ad, int slot, int count, String adId) {
	}

	public static void recordImpression(Context context, NativeAd ad, String sourceId, int placement, int count) {
	}

	public static void registerListener(Context context, NativeAd ad, String sourceId, int placement, AdListener listener) {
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
