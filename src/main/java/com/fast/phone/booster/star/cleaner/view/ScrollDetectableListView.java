/*
 * Keeps one scroll listener fixed on the list and parks the client's listener in a field instead
 * of putting it on the list.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that keeps its own scroll listener (ScrollForwarder) and hands every callback on to
 * the one set by the client.
 */
public class ScrollDetectableListView extends ListView {
	AbsListView.OnScrollListener onScrollListener;

	public ScrollDetectableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Goes to super because the override below only stores its argument and would never attach
		// the forwarder.
		super.setOnScrollListener(new ScrollForwarder(this));
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		onScrollListener = listener;
	}

	/**
	 * Scroll handling after each onScroll; this list has no scroll-direction client to tell.
	 */
	static void onListScrolled(ScrollDetectableListView listView) {
	}
}
