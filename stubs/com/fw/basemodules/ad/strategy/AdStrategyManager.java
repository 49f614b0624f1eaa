// Stand-in for the maker SDK's ad strategy manager: one strategy per class; a strategy may show when its interval has passed since it last showed.
package com.fw.basemodules.ad.strategy;

import android.content.Context;

import com.fw.basemodules.config.remote.placement.SplashPlacement;
import com.fw.basemodules.data.ad.strategy.FinishAdStrategy;
import com.fw.basemodules.data.ad.strategy.NotificationGuideStrategy;
import com.fw.basemodules.data.model.strategy.AdStrategyConfig;

import java.util.HashMap;
import java.util.Map;

public final class AdStrategyManager {
	private final Map<Class, AdRetryStrategy> strategies = new HashMap<>();

	private AdStrategyManager(Context context) {
		for (AdRetryStrategy strategy : new AdRetryStrategy[] {new SplashPlacement(context), new AdStrategyConfig(context),
				new FinishAdStrategy(context), new NotificationGuideStrategy(context)}) {
			strategies.put(strategy.getClass(), strategy);
		}
	}

	public static AdStrategyManager getInstance(Context context) {
		return new AdStrategyManager(context.getApplicationContext());
	}

	public Object getStrategy(Class type) {
		return strategies.get(type);
	}

	public boolean canShow(AdRetryStrategy strategy, Object extra) {
		return strategy.isDue();
	}
}
