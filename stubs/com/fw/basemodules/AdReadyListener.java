// Stands in for the maker SDK's notice-ready callback interface: called with the strategy whose notice is due.
package com.fw.basemodules;

import com.fw.basemodules.ad.strategy.AdRetryStrategy;

public interface AdReadyListener {
	void onAdReady(AdRetryStrategy strategy);
}
