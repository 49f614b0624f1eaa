// Stand-in for the maker SDK's full-screen native ad card, style 3 (AdFullScreenStyle).
package com.fw.basemodules.ad.view;

import android.content.Context;
import android.util.AttributeSet;

public class AdFullScreenStyle3 extends AdFullScreenStyle {
	public AdFullScreenStyle3(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
