// Stand-in for the maker SDK's finish-page ad layout strategy: may apply once per interval (AdRetryStrategy).
package com.fw.basemodules.data.model.strategy;

import android.content.Context;

import com.fw.basemodules.ad.strategy.AdRetryStrategy;

public class AdStrategyConfig extends AdRetryStrategy {
	public AdStrategyConfig(Context context) {
		super(context, "finish_layout_strategy", 3600000L);
	}
}
