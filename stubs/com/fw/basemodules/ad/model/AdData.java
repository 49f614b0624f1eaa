// Stand-in for the maker SDK's ad description: the placement and its asset bundles.
package com.fw.basemodules.ad.model;

import java.util.List;

public class AdData {
	public List bundles;
	public int placementId;
}
