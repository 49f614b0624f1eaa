// Stand-in for the maker SDK's ad callback (callback package): the methods the app implements.
package com.fw.basemodules.ad.callback;

import com.fw.basemodules.ad.manager.AdResponse;
import com.fw.basemodules.ad.model.AdData;

public interface AdCallback extends com.fw.basemodules.ad.manager.AdCallback {
	void onAdLoaded(AdResponse response);

	void onAdDataLoaded(AdData adData);

	void onAdCached(AdResponse response);
}
