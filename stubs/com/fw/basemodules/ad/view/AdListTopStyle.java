// Stand-in for the maker SDK's list-top native ad view: inflates its ad rows; binding shows the ad's title and action.
package com.fw.basemodules.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.fw.basemodules.R;

public class AdListTopStyle extends FrameLayout {
	public AdListTopStyle(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.ad_list_top_style, this);
	}

	public void bindAd(NativeAd ad, int slot, String adId) {
		((TextView) findViewById(R.id.ad_title)).setText(ad.getAdTitle());
		((TextView) findViewById(R.id.ad_action)).setText(ad.getAdCallToAction());
		ad.registerViewForInteraction(this);
	}
}
