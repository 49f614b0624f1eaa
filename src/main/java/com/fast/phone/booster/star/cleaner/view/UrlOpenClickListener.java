package com.fast.phone.booster.star.cleaner.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class UrlOpenClickListener implements View.OnClickListener {

	final AlertParams params;

	public UrlOpenClickListener(AlertParams params) {
		this.params = params;
	}

	@Override
	public final void onClick(View v) {
		// Uses downloadUrl as it is at click time and opens it with a view intent from context.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.downloadUrl));
		params.context.startActivity(intent);
	}
}
