// Stand-in for the maker SDK's per-page ad description factory: a description only when given an ad section (no ad network, so no bundles).
package com.fw.basemodules.ad.data;

import android.content.Context;

public final class AdDataFactory {
	public static AdData getAdData(Context context, int pageType, Object adSection) {
		if (adSection == null) {
			return null;
		}
		AdData data = new AdData();
		data.placementId = pageType;
		return data;
	}
}
