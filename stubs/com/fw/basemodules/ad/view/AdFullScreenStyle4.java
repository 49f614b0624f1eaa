// Stand-in for the maker SDK's full-screen native ad card, style 4 (AdFullScreenStyle, card variant).
package com.fw.basemodules.ad.view;

import android.content.Context;
import android.util.AttributeSet;

public class AdFullScreenStyle4 extends AdFullScreenStyle {
	public AdFullScreenStyle4(Context context, AttributeSet attrs) {
		super(context, attrs, com.fw.basemodules.R.layout.ad_full_screen_style4);
	}
}
