// Stands in for the maker SDK's remote configuration loader: asks the backend's app-config path (ModuleConfig) and reads its "ad" section.
package com.fw.basemodules.config.remote;

import android.content.Context;

import com.fw.basemodules.BaseModules;
import com.fw.basemodules.network.ApiClient;
import com.fw.basemodules.settings.ConfigBundle;

import org.json.JSONObject;

import e.a.c.a.Response;

public final class ConfigLoader {
	private final Context context;

	public ConfigLoader(Context context) {
		this.context = context;
	}

	public ConfigBundle load() {
		Response response = ApiClient.with(context).path(BaseModules.getInstance(context).config.appConfigPath).execute();
		if (response == null || response.body() == null) {
			return null;
		}
		ConfigBundle bundle = new ConfigBundle();
		bundle.adSection = ((JSONObject) response.body()).optJSONObject("ad");
		return bundle;
	}
}
