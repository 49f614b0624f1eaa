// Stand-in for the maker SDK's ad response (cache package); its config is the asset bundle.
package com.fw.basemodules.ad.cache;

import com.fw.basemodules.ad.model.AdAssetBundle;

public interface AdResponse extends com.fw.basemodules.ad.loader.AdResponse {
	AdAssetBundle getAssetBundle();

	AdAssetBundle getConfig();
}
