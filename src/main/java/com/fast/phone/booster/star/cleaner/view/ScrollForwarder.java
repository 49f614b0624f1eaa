/*
 * Relays scroll state changes and scroll events to the list's onScrollListener when one is set,
 * and on every scroll also calls ScrollDetectableListView.onListScrolled, even when no listener is
 * set.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.widget.AbsListView;

final class ScrollForwarder implements AbsListView.OnScrollListener {

	final ScrollDetectableListView listView;

	ScrollForwarder(final ScrollDetectableListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onScrollStateChanged(final AbsListView view, final int scrollState) {

		if (listView.onScrollListener != null) {
			listView.onScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount) {

		if (listView.onScrollListener != null) {
			listView.onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}

		// Runs after the outer listener, so that listener always sees a scroll before the list's
		// own handling of it.
		ScrollDetectableListView.onListScrolled(listView);
	}
}
