/*
 * Application entry point that wires the app's SDKs and background services on each process start.
 * onCreate clears notification flags 120 and 119, builds the BaseModules configuration and
 * registers listeners for scan results, ready ads and lock notices. It then initializes
 * BaseModules and tracking, starts the sync, lock and related services, and finally sets lock
 * pattern preferences and a default theme. scheduleAdRequest is the delayed retry that
 * AdNotificationHandler uses.
 */
package com.fast.phone.booster.star.cleaner.application;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import io.fabric.sdk.android.Fabric;

import com.fast.phone.booster.star.cleaner.appsmanager.LockService;
import com.fast.phone.booster.star.cleaner.e.ThemeHelper;
import com.fast.phone.booster.star.cleaner.notification.NotificationHelper;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationUtils;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationAggregator;
import com.fast.phone.booster.star.cleaner.service.SyncService;
import com.fw.basemodules.BaseModules;
import com.fw.basemodules.ModuleConfig;
import com.fw.basemodules.TrackInfoProvider;
import com.fw.basemodules.ad.strategy.AdRetryStrategy;
import com.fw.basemodules.ad.strategy.StrategyManager;
import com.fw.basemodules.notice.local.NoticeProvider;
import com.fw.basemodules.push.PushAlarmReceiver;
import com.fw.basemodules.service.BaseSyncService;
import com.fw.basemodules.service.LsService;
import com.fw.basemodules.stat.StatRequestBuilder;
import com.fw.basemodules.utils.DeviceUtils;
import com.fw.basemodules.utils.ModuleSettings;
import com.fw.basemodules.utils.PrefsHelper;
import com.fw.basemodules.utils.RunMode;
import com.fw.ls.timely.core.TimelyManager;
import com.onemobile.adnetwork.track.TrackManager;
import com.onemobile.adnetwork.track.util.TrackSettings;
import com.onemobile.adnetwork.utils.AppBaseInfo;
import com.onemobile.adnetwork.utils.OneMobileAdNetworkConfig;
import com.phone.star.clean.R;
import com.uugof.AdApp;

import java.util.Locale;

/**
 * Clean Android application
 */
public class CleanApplication extends AdApp implements AppBaseInfo {
	/**
	 * Set at the start of onCreate and read by the lock pattern block; null before onCreate runs.
	 */
	static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();

		appContext = getApplicationContext();
		Fabric.with(this, new com.crashlytics.android.Crashlytics());

		Context context = getApplicationContext();

		// Both flags are reset to false on every process start.
		NotificationHelper.setEnabled(context, 120,
				false);
		NotificationHelper.setEnabled(context,
				119,
				false);

		// Base SDK configuration
		ModuleConfig baseConfig = new ModuleConfig().setServerUrl("http://backend.example")
				.setAppKey("YOUR_APP_KEY");
		OneMobileAdNetworkConfig.setupUrl("http://adnet.example", "http://adnet.example/stat/adrequest");
		ModuleConfig config = baseConfig
				.useDefaults()
				.setInitPath("config/init")
				.setTsscaPath("config/tssca")
				.setPushPath("push/message")
				.setAppConfigPath("config/speedboosterggpz")
				.setStatServer("http://tracking.example", "YOUR_STATS_APP_ID").build();

		// Register BaseModules listeners
		config.setScanResultCallback(new ScanResultListener(this));
		config.setAdReadyListener(new AdNotificationHandler(this));
		config.setApplocksNotifier(new ApplocksNoticeNotifier(this));
		config.setSmartLockNotifier(new SmartLockNoticeNotifier(this));

		StrategyManager.getInstance().noticeProvider = new NoticeProvider(this);

		// BaseModules initialization
		BaseModules baseModules = BaseModules.getInstance(this);
		baseModules.config = config;
		PrefsHelper prefsHelper = PrefsHelper.getInstance(baseModules.context);
		// The version code is written only when the key is absent, so it keeps the first installed
		// version across upgrades.
		if (!prefsHelper.prefs.contains("INSTALL_VERSION_CODE")) {
			int versionCode = DeviceUtils.getVersionCode(baseModules.context);
			prefsHelper.prefs.edit().putInt("INSTALL_VERSION_CODE", versionCode).apply();
		}
		TrackManager.init(baseModules.context, new TrackInfoProvider(baseModules));
		TrackSettings.getInstance(baseModules.context).setTrackInfo(baseModules.getTrackInfo());
		Intent syncIntent = new Intent(baseModules.context, BaseSyncService.class);
		baseModules.context.startService(syncIntent);
		new PushAlarmReceiver();
		PushAlarmReceiver.scheduleAlarm(baseModules.context);
		// A failure in the HTTP settings setup is only printed, so startup continues to
		// onInitialized and the later services.
		try {
			int versionCode = DeviceUtils.getVersionCode(baseModules.context);
			e.a.a.HttpSettings.init(baseModules.context, String.valueOf(versionCode), Locale.getDefault().toString());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		baseModules.onInitialized();
		baseModules.context.startService(new Intent(baseModules.context, LsService.class));

		TimelyManager.init(this);
		ModuleSettings.setDebugMode(false);
		ModuleSettings.setMode(RunMode.RELEASE);
		startService(new Intent(this, SyncService.class));
		if (NotificationUtils.isQuietModeEnabled(this)) {
			NotificationAggregator.start(this);
		}
		LockService.start(this);

		// Lock pattern preferences
		if (appContext != null) {
			Context c = appContext;

			if (c != null) {
				try {
					// Forces the lock pattern library to auto-save patterns; any exception is
					// swallowed so startup goes on.
					haibison.android.lockpattern.utils.AlpSettings.prefs(c).edit()
							.putBoolean(c.getString(haibison.android.lockpattern.R.string.alp_42447968_pkey_sys_auto_save_pattern), true).commit();
				} catch (Exception ignore) {
				}
			}
			Context c2 = appContext;
			if (c2 != null) {
				// Reads the current max retries, defaulting to Integer.MAX_VALUE when unset, and
				// writes it back so the preference key always holds a value.
				int maxRetries = haibison.android.lockpattern.utils.AlpSettings.Display.getMaxRetries(c2, Integer.MAX_VALUE);
				haibison.android.lockpattern.utils.AlpSettings.prefs(c2).edit()
						.putInt(c2.getString(haibison.android.lockpattern.R.string.alp_42447968_pkey_display_max_retries), maxRetries).commit();
			}
		}

		// The default theme colour is stored only when no theme was configured yet.
		if (!ThemeHelper.with(this).isConfigured()) {
			ThemeHelper.with(this).setPrimaryColor(getResources().getColor(R.color.space_gray)).apply();
		}
	}

	@Override
	public String getTokenStr() {
		// Supplies the AppBaseInfo token by delegating to StatRequestBuilder.
		return StatRequestBuilder.getToken(this);
	}

    final void scheduleAdRequest(final Context context, AdRetryStrategy strategy, int delay) {
        if (delay > 0) {
            // The post delay is a fixed 120000 ms (two minutes) whatever delay is; delay only has
            // to be positive and is handed on to DelayedNoticeRetry. new Handler() binds to the
            // calling thread's Looper, so the caller needs one.
            new Handler().postDelayed(new DelayedNoticeRetry(this, context, strategy, delay), 2 * 60 * 1000);
        } else {
            // A delay of zero or less cancels the retry by resetting the strategy's count.
            strategy.retryCount = 0;
        }
    }
}
