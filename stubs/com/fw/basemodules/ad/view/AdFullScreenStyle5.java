// Stand-in for the maker SDK's full-screen native ad card, style 5 (AdFullScreenStyle).
package com.fw.basemodules.ad.view;

import android.content.Context;
import android.util.AttributeSet;

public class AdFullScreenStyle5 extends AdFullScreenStyle {
	public AdFullScreenStyle5(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
