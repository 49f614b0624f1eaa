// Stand-in for the maker SDK's ad asset bundle: its items, and on the finish page the layout style and click area.
package com.fw.basemodules.ad.model;

import com.fw.basemodules.ad.config.AdConfig;

public class AdAssetBundle extends AdConfig {
	public int layoutStyle;
	public int clickArea;
}
