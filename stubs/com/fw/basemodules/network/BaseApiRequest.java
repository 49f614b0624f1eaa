// Stands in for the maker SDK's synchronous backend request: the subclass sends, then parses the answer or handles the failure.
package com.fw.basemodules.network;

import android.content.Context;

import e.a.a.NetworkError;
import e.a.c.a.Response;

public abstract class BaseApiRequest {
	protected final Context context;
	private final String path;

	public BaseApiRequest(Context context, String path) {
		this.context = context;
		this.path = path;
	}

	protected abstract Response executeRequest(String action, String path, String... params);

	protected abstract Object handleError(NetworkError error);

	protected abstract Object parseResponse(Response response, String path, String[] params);

	public Object request() {
		String[] params = new String[0];
		Response response = executeRequest("GET", path, params);
		if (response == null || response.code() < 200 || response.code() >= 300) {
			return handleError(new NetworkError(response == null ? "no answer from the server" : "HTTP " + response.code()));
		}
		return parseResponse(response, path, params);
	}
}
