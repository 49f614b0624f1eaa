// Stands in for the maker SDK's log-report request builder (tracking): takes the call and sends nothing, so the answer is status 0 (not sent).
package com.fw.basemodules.net;

import android.content.Context;

import com.fw.basemodules.ad.config.RequestConfig;

import e.a.c.a.Response;

public final class RequestBuilder {
	public RequestConfig config;

	public static RequestBuilder create(Context context, String baseUrl) {
		return new RequestBuilder();
	}

	public RequestBuilder method(String method) {
		return this;
	}

	public RequestBuilder param(String name, String value) {
		return this;
	}

	public RequestBuilder body(String name, Object value) {
		return this;
	}

	public Response build() {
		return new Response(0, null);
	}
}
