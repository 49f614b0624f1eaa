// Stands in for the maker SDK's request builder on a given server (the ApiClient request).
package com.fw.basemodules.network;

import android.content.Context;

public final class RequestBuilder extends ApiClient {
	private RequestBuilder(String baseUrl) {
		super(baseUrl);
	}

	public static RequestBuilder create(Context context, String baseUrl) {
		return new RequestBuilder(baseUrl);
	}

	public RequestBuilder setPath(String path) {
		path(path);
		return this;
	}
}
