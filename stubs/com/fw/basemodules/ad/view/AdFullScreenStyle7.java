// Stand-in for the maker SDK's full-screen native ad card, style 7 (AdFullScreenStyle).
package com.fw.basemodules.ad.view;

import android.content.Context;
import android.util.AttributeSet;

public class AdFullScreenStyle7 extends AdFullScreenStyle {
	public AdFullScreenStyle7(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
