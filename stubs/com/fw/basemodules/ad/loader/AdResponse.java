// Stand-in for the maker SDK's ad response (loader package).
package com.fw.basemodules.ad.loader;

import com.fw.basemodules.ad.config.AdConfig;
import com.fw.basemodules.model.ad.AdInfo;

public interface AdResponse extends com.fw.basemodules.ad.manager.AdResponse {
	AdConfig getConfig();

	AdInfo getAdInfo();
}
