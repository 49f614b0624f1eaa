// Stand-in for the maker SDK's ad response (cache package); its config is the finish-page asset bundle.
package com.fw.basemodules.ad.cache;

import com.fw.basemodules.ad.data.AdAssetBundle;

public interface AdResponse extends com.fw.basemodules.ad.loader.AdResponse {
	com.fw.basemodules.ad.model.AdAssetBundle getAssetBundle();

	AdAssetBundle getConfig();
}
