// Stand-in for the maker SDK's full-screen native ad card, style 2 (AdFullScreenStyle).
package com.fw.basemodules.ad.view;

import android.content.Context;
import android.util.AttributeSet;

public class AdFullScreenStyle2 extends AdFullScreenStyle {
	public AdFullScreenStyle2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
