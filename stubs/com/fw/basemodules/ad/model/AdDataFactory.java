// Stand-in for the maker SDK's ad description factory: a placement's (or page's) description when the config has an ad section (no ad network, so no bundles).
package com.fw.basemodules.ad.model;

import android.content.Context;

public final class AdDataFactory {
	public static AdData create(Object adSection, int placementId) {
		if (adSection == null) {
			return null;
		}
		AdData data = new AdData();
		data.placementId = placementId;
		return data;
	}

	public static AdData getAdData(Context context, int pageType, Object adSection) {
		if (adSection == null) {
			return null;
		}
		AdData data = new AdData();
		data.placementId = pageType;
		return data;
	}
}
