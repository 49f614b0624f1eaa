// Stand-in for the maker SDK's memory/junk notice strategy (offered by NoticeProvider to the AdReadyListener).
package com.fw.basemodules.notice.local.notifier;

import android.content.Context;

import com.fw.basemodules.ad.strategy.AdRetryStrategy;

public class MemoryNoticeNotifier extends AdRetryStrategy {
	public MemoryNoticeNotifier(Context context) {
		super(context, "memory_notice", 24 * 3600000L);
	}
}
