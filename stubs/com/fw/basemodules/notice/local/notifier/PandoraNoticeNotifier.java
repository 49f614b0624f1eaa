// Stand-in for the maker SDK's process/overheat/battery notice strategy (offered by NoticeProvider to the AdReadyListener).
package com.fw.basemodules.notice.local.notifier;

import android.content.Context;

import com.fw.basemodules.ad.strategy.AdRetryStrategy;

public class PandoraNoticeNotifier extends AdRetryStrategy {
	public PandoraNoticeNotifier(Context context) {
		super(context, "pandora_notice", 6 * 3600000L);
	}
}
