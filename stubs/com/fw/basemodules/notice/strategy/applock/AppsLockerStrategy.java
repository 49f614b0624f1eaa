// Stand-in for the maker SDK's app-locker promotion strategy (offered by NoticeProvider to the AppsLockerNoticeCallback).
package com.fw.basemodules.notice.strategy.applock;

import android.content.Context;

import com.fw.basemodules.ad.strategy.AdRetryStrategy;

public class AppsLockerStrategy extends AdRetryStrategy {
	public AppsLockerStrategy(Context context) {
		super(context, "apps_locker_notice", 24 * 3600000L);
	}
}
