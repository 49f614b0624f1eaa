// Stands in for the maker SDK's log-report task (tracking): submit() takes the call and sends nothing.
package com.fw.basemodules.net;

import android.content.Context;

import e.a.a.a_2;
import e.a.c.a.n;

public abstract class BaseRequestTask {
	protected final Context context;

	public BaseRequestTask(Context context, String path) {
		this.context = context;
	}

	protected abstract Object parseResult(n response, String tag, String[] cachePath);

	protected abstract Object parseResponse(a_2 error);

	protected abstract n buildRequest(String url, String method, String... params);

	public void submit() {
	}
}
