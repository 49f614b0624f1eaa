// Stand-in for the maker SDK's local notice provider: at each screen-on it offers one due notice strategy to the callback the app set on ModuleConfig.
package com.fw.basemodules.notice.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fw.basemodules.BaseModules;
import com.fw.basemodules.ModuleConfig;
import com.fw.basemodules.ad.strategy.AdRetryStrategy;
import com.fw.basemodules.notice.local.notifier.MemoryNoticeNotifier;
import com.fw.basemodules.notice.local.notifier.PandoraNoticeNotifier;
import com.fw.basemodules.notice.strategy.applock.AppsLockerStrategy;

public class NoticeProvider extends BroadcastReceiver {
	private final AdRetryStrategy[] strategies;

	public NoticeProvider(Context context) {
		Context app = context.getApplicationContext();
		strategies = new AdRetryStrategy[] {new MemoryNoticeNotifier(app), new PandoraNoticeNotifier(app),
				new AppsLockerStrategy(app), new AdRetryStrategy(app, "smart_lock_notice", 24 * 3600000L)};
		app.registerReceiver(this, new IntentFilter(Intent.ACTION_SCREEN_ON));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ModuleConfig config = BaseModules.getInstance(context).config;
		for (AdRetryStrategy strategy : strategies) {
			if (strategy.retryCount > 0 && strategy.state == 0) {
				strategy.retryCount--;
			} else if (strategy.isDue()) {
				strategy.markShown();
				strategy.retryCount = 3;
			} else {
				continue;
			}
			strategy.state = 1;
			if (strategy instanceof AppsLockerStrategy) {
				config.applocksNotifier.onStrategy(strategy);
			} else if (strategy instanceof MemoryNoticeNotifier || strategy instanceof PandoraNoticeNotifier) {
				config.adReadyListener.onAdReady(strategy);
			} else {
				config.smartLockNotifier.onStrategy(strategy);
			}
			return;
		}
	}
}
