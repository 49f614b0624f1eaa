/*
 * Request task that wraps a JSONArray as {"data": array} when constructed, then sends it as the
 * body of a request that carries an appid parameter. Both parse paths return null, so callers get
 * no result back from a success or from a failure.
 */
package com.fast.phone.booster.star.cleaner.tracking;

import android.content.Context;

import com.fw.basemodules.ad.config.RequestConfig;
import com.fw.basemodules.net.BaseRequestTask;
import com.fw.basemodules.net.RequestBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import e.a.c.a.Response;

/**
 * 日志上报
 */
public final class LogReportTask extends BaseRequestTask
{
	private JSONObject payload;

	@Override
	protected final Object parseResult(final Response response, final String tag,
			final String[] cachePath)
	{
		return releaseResponse(response);
	}

	@Override
	protected final Object parseResponse(final e.a.a.NetworkError error)
	{
		return null;
	}

	public LogReportTask(final Context context, JSONArray data)
	{
		// The path string is passed to the base task along with the context.
		super(context, "log/foobar");
		try
		{
			payload = new JSONObject();
			payload.put("data", data);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected final Response buildRequest(final String url, final String method,
			final String... params)
	{
		final RequestBuilder builder = RequestBuilder.create(context,
				"http://stats.example");
		builder.config = new RequestConfig();
		return builder.method(method).param("appid", "YOUR_APP_ID")
				.body("data", payload).build();
	}

	/**
	 * Reads the optional "data" object from the body but discards it, and always returns null. Any
	 * exception, such as a body that is not a JSONObject, is swallowed.
	 */
	private static Void releaseResponse(Response response)
	{
		try
		{
			if (response != null && response.body() != null)
			{
				final JSONObject jRoot = (JSONObject) response.body();
				if (jRoot != null)
				{
					jRoot.optJSONObject("data");
				}
			}
		}
		catch (Exception ignore)
		{
		}

		return null;
	}

}
