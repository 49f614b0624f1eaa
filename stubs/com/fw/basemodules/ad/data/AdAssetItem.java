// Stand-in for the maker SDK's ad asset item (data package).
package com.fw.basemodules.ad.data;

import com.fw.basemodules.ad.config.AdItem;

public class AdAssetItem extends AdItem {
	public String placementId;
}
