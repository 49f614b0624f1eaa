/*
 * On its own thread, builds a one-entry JSON log for an ad event and submits it through
 * LogReportTask. The source comes from SourceStore, falling back to the stored install referrer
 * when it is empty.
 */
package com.fast.phone.booster.star.cleaner.report;

import android.content.Context;
import android.text.TextUtils;

import com.fast.phone.booster.star.cleaner.tracking.LogReportTask;
import com.fw.basemodules.model.ad.AdInfo;
import com.fw.basemodules.referrer.ReferrerStore;
import com.fw.basemodules.util.SourceStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告日志上报
 */
public final class AdReportThread extends Thread
{
	final Context context;

	final AdInfo adInfo;

	public AdReportThread(Context context, final AdInfo adInfo)
	{
		this.context = context;
		this.adInfo = adInfo;
	}

	@Override
	public final void run()
	{
		String referrer = SourceStore.getInstance(context).getSource();
		if (TextUtils.isEmpty(referrer))
		{
            referrer = ReferrerStore.getReferrer(context);
		}

		JSONArray report = new JSONArray();
		try
		{
			JSONObject item = new JSONObject();
			item.put("logType", 1);
			item.put("placement", this.adInfo.placement);
			item.put("source", referrer);
			item.put("adType", this.adInfo.adType);
			item.put("count", 1);
			item.put("callToAction", this.adInfo.callToAction);
            // For example, slot group "home", key "top" and index 2 give "home-top-2", while a
            // negative index gives "home-top".
            String slotId = this.adInfo.slotGroup + "-" + this.adInfo.slotKey;
            final int index = this.adInfo.slotIndex;
            if (index >= 0) {
                slotId += ("-" + index);
            }
			item.put("slotId", slotId);

			// If any put throws, the item is never added, and the empty array is still submitted
			// below.
			report.put(item);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		new LogReportTask(context, report).submit();
	}
}
