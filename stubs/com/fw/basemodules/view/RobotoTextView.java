// Stands in for the maker SDK's Roboto text view: a TextView in the sans-serif (Roboto) face.
package com.fw.basemodules.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoTextView extends TextView {
	public RobotoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Typeface.create("sans-serif", getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle()));
	}
}
