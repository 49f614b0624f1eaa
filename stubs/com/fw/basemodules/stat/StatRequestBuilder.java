// Stands in for the maker SDK's stats token (tracking): the device id, sent nowhere.
package com.fw.basemodules.stat;

import android.content.Context;

import com.fw.basemodules.utils.DeviceUtils;

public final class StatRequestBuilder {
	public static String getToken(Context context) {
		return DeviceUtils.getDeviceId(context);
	}
}
