// Stand-in for the maker SDK's finish-page ad strategy: may show once per interval (AdRetryStrategy).
package com.fw.basemodules.data.ad.strategy;

import android.content.Context;

import com.fw.basemodules.ad.strategy.AdRetryStrategy;

public class FinishAdStrategy extends AdRetryStrategy {
	public FinishAdStrategy(Context context) {
		super(context, "finish_ad", 3600000L);
	}
}
