// Stand-in for the maker SDK's ad asset item.
package com.fw.basemodules.ad.model;

import com.fw.basemodules.ad.config.AdItem;

public class AdAssetItem extends AdItem {
	public String sourceId;
	public String placement;
	public String placementId;
}
