// Stand-in for the maker SDK's finish-page asset bundle: layout style and click area.
package com.fw.basemodules.ad.data;

import com.fw.basemodules.ad.config.AdConfig;

public class AdAssetBundle extends AdConfig {
	public int layoutStyle;
	public int clickArea;
}
