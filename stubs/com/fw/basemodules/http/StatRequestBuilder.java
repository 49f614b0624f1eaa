// Stands in for the maker SDK's stats request (tracking): takes the call and sends nothing, so the answer is status 0 (not sent).
package com.fw.basemodules.http;

import android.content.Context;

import e.a.c.a.Response;

public final class StatRequestBuilder {
	public DefaultResponseHandler responseHandler;

	public static StatRequestBuilder create(Context context) {
		return new StatRequestBuilder();
	}

	public void setContentType(String contentType) {
	}

	public void setPath(String path) {
	}

	public void addParam(String name, Object value) {
	}

	public Response execute() {
		return new Response(0, null);
	}
}
