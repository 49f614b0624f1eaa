// Stands in for the maker SDK's log-report task (tracking): submit() takes the call and sends nothing.
package com.fw.basemodules.net;

import android.content.Context;

import e.a.a.NetworkError;
import e.a.c.a.Response;

public abstract class BaseRequestTask {
	protected final Context context;

	public BaseRequestTask(Context context, String path) {
		this.context = context;
	}

	protected abstract Object parseResult(Response response, String tag, String[] cachePath);

	protected abstract Object parseResponse(NetworkError error);

	protected abstract Response buildRequest(String url, String method, String... params);

	public void submit() {
	}
}
