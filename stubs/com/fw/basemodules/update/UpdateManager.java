// Stands in for the maker SDK's update check: asks the backend's init path (ModuleConfig) and reads the update fields of its answer.
package com.fw.basemodules.update;

import android.content.Context;

import com.fw.basemodules.BaseModules;
import com.fw.basemodules.bean.UpdateInfo;
import com.fw.basemodules.network.ApiClient;
import com.fw.basemodules.utils.DeviceUtils;

import org.json.JSONObject;

import e.a.c.a.Response;

public final class UpdateManager {
	private final Context context;

	private UpdateManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static UpdateManager getInstance(Context context) {
		return new UpdateManager(context);
	}

	public UpdateInfo getUpdateInfo() {
		Response response = ApiClient.with(context).path(BaseModules.getInstance(context).config.initPath)
				.param("versionCode", String.valueOf(DeviceUtils.getVersionCode(context))).execute();
		if (response == null || response.body() == null) {
			return null;
		}
		JSONObject answer = (JSONObject) response.body();
		UpdateInfo info = new UpdateInfo();
		info.downloadUrl = answer.optString("downloadUrl", null);
		info.versionCode = answer.optInt("versionCode");
		info.forceInstall = answer.optBoolean("forceInstall");
		info.versionName = answer.optString("versionName");
		info.apkSize = answer.optString("apkSize");
		info.updateTime = answer.optString("updateTime");
		info.whatsNew = answer.optString("whatsNew");
		return info;
	}
}
