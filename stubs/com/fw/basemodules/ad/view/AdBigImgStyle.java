// Stand-in for the maker SDK's big-image native ad view: the same ad rows as AdListTopStyle.
package com.fw.basemodules.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.ads.NativeAd;

public class AdBigImgStyle extends AdListTopStyle {
	public AdBigImgStyle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showAd(NativeAd ad, String adSource, String placement) {
		bindAd(ad, 0, placement);
	}
}
