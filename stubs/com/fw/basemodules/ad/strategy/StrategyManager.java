// Stand-in for the maker SDK's strategy holder: keeps the app's NoticeProvider.
package com.fw.basemodules.ad.strategy;

import com.fw.basemodules.notice.local.NoticeProvider;

public final class StrategyManager {
	private static final StrategyManager INSTANCE = new StrategyManager();
	public NoticeProvider noticeProvider;

	public static StrategyManager getInstance() {
		return INSTANCE;
	}
}
