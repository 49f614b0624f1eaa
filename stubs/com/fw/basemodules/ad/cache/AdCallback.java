// Stand-in for the maker SDK's ad callback (cache package).
package com.fw.basemodules.ad.cache;

import com.fw.basemodules.ad.model.AdData;

public interface AdCallback extends com.fw.basemodules.ad.manager.AdCallback {
	void onLoadStart(AdData adData);

	void onAdCached(AdResponse response);

	void onAdLoaded(AdResponse response);
}
