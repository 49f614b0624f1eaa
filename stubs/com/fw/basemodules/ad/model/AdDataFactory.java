// Stand-in for the maker SDK's ad description factory: the placement's description when the config has an ad section (no ad network, so no bundles).
package com.fw.basemodules.ad.model;

public final class AdDataFactory {
	public static AdData create(Object adSection, int placementId) {
		if (adSection == null) {
			return null;
		}
		AdData data = new AdData();
		data.placementId = placementId;
		return data;
	}
}
