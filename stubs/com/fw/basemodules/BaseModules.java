// Stands in for the maker SDK's entry point: the app context and its configuration.
package com.fw.basemodules;

import android.content.Context;

import com.fw.basemodules.utils.DeviceUtils;

public final class BaseModules {
	private static BaseModules instance;
	public final Context context;
	public ModuleConfig config = new ModuleConfig();

	private BaseModules(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized BaseModules getInstance(Context context) {
		if (instance == null) {
			instance = new BaseModules(context);
		}
		return instance;
	}

	public String getTrackInfo() {
		return config.appKey + "/" + DeviceUtils.getVersionCode(context);
	}

	public void onInitialized() {
	}
}
