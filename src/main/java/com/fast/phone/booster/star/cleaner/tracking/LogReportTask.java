package com.fast.phone.booster.star.cleaner.tracking;

import android.content.Context;

import com.fw.basemodules.ad.config.RequestConfig;
import com.fw.basemodules.net.BaseRequestTask;
import com.fw.basemodules.net.RequestBuilder;

import e.a.b.c_2;
import e.a.b.d_2;
import e.a.c.a.n;

/**
 * 日志上报
 */
public final class LogReportTask extends BaseRequestTask
{
	private d_2 payload;

	@Override
	protected final Object parseResult(final n response, final String tag,
			final String[] cachePath)
	{
		return releaseResponse(response);
	}

	@Override
	protected final Object parseResponse(final e.a.a.a_2 response)
	{
		return null;
	}

	public LogReportTask(final Context context, e.a.b.b_2 data)
	{
		// Every report goes to this path. The base URL comes from buildRequest.
		super(context, "log/foobar");
		try
		{
			// payload is set before the entry is added. If putting "data" throws, the task still
			// runs and sends an object without that entry.
			payload = new d_2();
			payload.a("data", data);
		}
		catch (c_2 e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected final n buildRequest(final String url, final String method,
			final String... params)
	{
		final RequestBuilder builder = RequestBuilder.create(context,
				"http://stats.example");
		builder.config = new RequestConfig();
		return builder.method(method).param("appid", "YOUR_APP_ID")
				.body("data", payload).build();
	}

	/**
	 * Always returns null, whatever the response holds. Any exception while reading the response
	 * is swallowed.
	 */
	private static Void releaseResponse(n response)
	{
		try
		{
			if (response != null && response.a() != null)
			{
				final d_2 jRoot = (d_2) response.a();
				if (jRoot != null)
				{
					jRoot.f("data");
				}
			}
		}
		catch (Exception ignore)
		{
		}

		return null;
	}

}
