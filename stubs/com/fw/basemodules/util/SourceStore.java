// Stands in for the maker SDK's install-source store (tracking): the utm_source of the stored install referrer.
package com.fw.basemodules.util;

import android.content.Context;
import android.net.Uri;

import com.fw.basemodules.referrer.ReferrerStore;

public final class SourceStore {
	private final Context context;

	private SourceStore(Context context) {
		this.context = context;
	}

	public static SourceStore getInstance(Context context) {
		return new SourceStore(context);
	}

	public String getSource() {
		String referrer = ReferrerStore.getReferrer(context);
		String source = referrer == null ? null : Uri.parse("?" + referrer).getQueryParameter("utm_source");
		return source == null ? "" : source;
	}
}
