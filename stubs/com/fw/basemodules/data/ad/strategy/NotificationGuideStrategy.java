// Stand-in for the maker SDK's notification-cleaner guide strategy: may show once per interval (AdRetryStrategy).
package com.fw.basemodules.data.ad.strategy;

import android.content.Context;

import com.fw.basemodules.ad.strategy.AdRetryStrategy;

public class NotificationGuideStrategy extends AdRetryStrategy {
	public NotificationGuideStrategy(Context context) {
		super(context, "notification_guide", 24 * 3600000L);
	}
}
