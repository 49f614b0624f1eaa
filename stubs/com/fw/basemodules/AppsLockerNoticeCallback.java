// Stands in for the maker SDK's notice callback interface: called with the strategy whose notice is due.
package com.fw.basemodules;

import com.fw.basemodules.ad.strategy.AdRetryStrategy;

public interface AppsLockerNoticeCallback {
	void onStrategy(AdRetryStrategy strategy);
}
