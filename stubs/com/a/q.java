// Stands in for the attribution SDK's install-referrer receiver (tracking): keeps the referrer locally for ReferrerStore, sends nothing.
package com.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fw.basemodules.referrer.ReferrerStore;
import com.fw.basemodules.utils.PrefsHelper;

public class q extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		PrefsHelper.getInstance(context).prefs.edit().putString(ReferrerStore.KEY, intent.getStringExtra("referrer")).apply();
	}
}
