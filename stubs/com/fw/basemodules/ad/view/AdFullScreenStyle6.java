// Stand-in for the maker SDK's full-screen native ad card, style 6 (AdFullScreenStyle).
package com.fw.basemodules.ad.view;

import android.content.Context;
import android.util.AttributeSet;

public class AdFullScreenStyle6 extends AdFullScreenStyle {
	public AdFullScreenStyle6(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
