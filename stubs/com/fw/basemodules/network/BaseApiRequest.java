// Stands in for the maker SDK's synchronous backend request: the subclass sends, then parses the answer or handles the failure.
package com.fw.basemodules.network;

import android.content.Context;

import e.a.a.a_2;
import e.a.c.a.n;

public abstract class BaseApiRequest {
	protected final Context context;
	private final String path;

	public BaseApiRequest(Context context, String path) {
		this.context = context;
		this.path = path;
	}

	protected abstract n executeRequest(String action, String path, String... params);

	protected abstract Object handleError(a_2 error);

	protected abstract Object parseResponse(n response, String path, String[] params);

	public Object request() {
		String[] params = new String[0];
		n response = executeRequest("GET", path, params);
		if (response == null || response.b() < 200 || response.b() >= 300) {
			return handleError(new a_2(response == null ? "no answer from the server" : "HTTP " + response.b()));
		}
		return parseResponse(response, path, params);
	}
}
