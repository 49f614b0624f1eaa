/*
 * Holds the texts, click listeners and view references of a prompt dialog in public fields, so
 * separate click listeners can read them when a click happens rather than when they are built.
 * Only context is set by the constructor; every other field stays null until a caller assigns it.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ScrollView;
import android.widget.TextView;

public final class AlertParams {

	public Context context;
	public String versionText;
	public String sizeText;
	public String positiveText;
	public String negativeText;
	public String timeText;
	public String whatsNewText;
	public String downloadUrl;
	public DialogInterface.OnClickListener positiveListener;
	public DialogInterface.OnClickListener negativeListener;
	public TextView positiveButton;
	public TextView negativeButton;
	public TextView versionNameView;
	public TextView versionSizeView;
	public TextView updateTimeView;
	public TextView whatsNewView;
	public TextView failedLinkView;
	public ScrollView parentScrollView;
	public InnerScrollView innerScrollView;

	public AlertParams(Context context) {
		this.context = context;
	}

}
