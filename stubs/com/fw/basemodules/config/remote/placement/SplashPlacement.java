// Stand-in for the maker SDK's splash ad placement: may show once per interval (AdRetryStrategy).
package com.fw.basemodules.config.remote.placement;

import android.content.Context;

import com.fw.basemodules.ad.strategy.AdRetryStrategy;

public class SplashPlacement extends AdRetryStrategy {
	public SplashPlacement(Context context) {
		super(context, "splash_placement", 3600000L);
	}
}
