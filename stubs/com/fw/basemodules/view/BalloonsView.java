// Stands in for the maker SDK's balloons decoration view (the app only places it in a layout).
package com.fw.basemodules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BalloonsView extends View {
	public BalloonsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
