/*
 * The caller sets the parent; without one, touches behave as in a plain ScrollView.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView inside another one: while it has content to scroll, the outer view leaves the
 * touch to it.
 */
public class InnerScrollView extends ScrollView {
	private ScrollView parentScrollView;

	public InnerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setParentScrollView(ScrollView parentScrollView) {
		this.parentScrollView = parentScrollView;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (parentScrollView != null) {
			// Checked on every event. Content that fits in both directions lets the parent
			// intercept, while any room to scroll, up or down, keeps the touch here.
			parentScrollView.requestDisallowInterceptTouchEvent(canScrollVertically(1) || canScrollVertically(-1));
		}
		return super.dispatchTouchEvent(ev);
	}
}
