/*
 * Posts one form-encoded stats request on its own thread and reports the result through a
 * ResultCallback. The caller's params are added as plain form fields. A JSON object holding device
 * flags, a fixed version string and the time in seconds is then encrypted, encoded and added as
 * the agf field. A 2xx status calls onSuccess; any other status or any exception calls onFailure.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.content.Context;
import android.support.v4.util.Pair;

import com.fw.basemodules.http.DefaultResponseHandler;
import com.fw.basemodules.http.StatRequestBuilder;
import com.fw.basemodules.utils.CipherUtils;
import com.fw.basemodules.utils.EncodeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

final class StatPostThread extends Thread {

	final Context context;

	final String eventName;

	final Map params;

	final ResultCallback callback;
	StatPostThread(Context context, String eventName, Map params,
			ResultCallback callback) {
		this.context = context;
		this.eventName = eventName;
		this.params = params;
		this.callback = callback;
	}

	@Override
	public final void run() {
		try {
			StatRequestBuilder builder = StatRequestBuilder.create(context);
			builder.setContentType("application/x-www-form-urlencoded");
			builder.responseHandler = new DefaultResponseHandler();
			builder.setPath(eventName);
			if (params != null && params.size() > 0) {
				// Keys are cast to String, so a key of another type throws, and the request ends
				// in onFailure.
				for (Object key : params.keySet()) {
					builder.addParam((String) key, params.get(key));
				}
			}
			Pair gpPair = new Pair(
					"gp", AppUtils.isPlayStoreInstalled(context) ? 1 : 0);
			Pair fbPair = new Pair(
					"fb",  AppUtils.isFacebookInstalled(context) ? 1 : 0);
			Pair versionPair = new Pair("v", "1.1.7.2");
			// Whole seconds, not milliseconds: e.g. 12345 ms becomes 12.
			Pair timePair = new Pair("t",
					System.currentTimeMillis() / 1000);
			List pairs = new ArrayList();
			pairs.add(gpPair);
			pairs.add(fbPair);
			pairs.add(versionPair);
			pairs.add(timePair);
			// The shuffle only changes the order in which entries are put; the JSON keys stay the
			// same.
			Collections.shuffle(pairs);
			JSONObject payload = new JSONObject();
			Iterator iter = pairs.iterator();
			while (iter.hasNext()) {
				Pair pair = (Pair) iter.next();
				try {
					payload.put((String) pair.first, pair.second);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			builder.addParam("agf", EncodeUtils.encode(CipherUtils.encrypt(payload.toString(), 7)
					.getBytes()));
			e.a.c.a.Response response = builder.execute();
			// Example: 204 counts as success, while 304 or 500 counts as failure.
			if (response.code() >= 200 && response.code() < 300) {
				if (callback != null) {
					callback.onSuccess();
				}
			} else {
				if (callback != null) {
					callback.onFailure();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onFailure();
			}
		}
	}
}
