// Stand-in for the maker SDK's ad/notice strategy base: a show interval per strategy, the last show kept in preferences, and the retry state the app reads and writes.
package com.fw.basemodules.ad.strategy;

import android.content.Context;
import android.content.SharedPreferences;

public class AdRetryStrategy {
	public int retryCount;
	public int state;
	private final SharedPreferences prefs;
	private final String key;
	private final long interval;

	public AdRetryStrategy(Context context, String key, long interval) {
		this.prefs = context.getSharedPreferences("basemodules_strategies", Context.MODE_PRIVATE);
		this.key = key;
		this.interval = interval;
	}

	public long getShowInterval() {
		return interval;
	}

	public boolean isDue() {
		return System.currentTimeMillis() - prefs.getLong(key, 0L) >= interval;
	}

	public void markShown() {
		prefs.edit().putLong(key, System.currentTimeMillis()).apply();
	}

	public void onNoticeShown() {
		retryCount = 0;
		state = 0;
	}
}
