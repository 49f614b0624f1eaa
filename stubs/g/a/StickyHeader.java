// Stands in for the sticky-header helper: the header floating over a ListView scrolls away with the list.
package g.a;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class StickyHeader {
	private final ListView listView;
	private View header;

	private StickyHeader(ListView listView) {
		this.listView = listView;
	}

	public static StickyHeader stickTo(ListView listView) {
		return new StickyHeader(listView);
	}

	public StickyHeader setHeader(View header) {
		this.header = header;
		return this;
	}

	public StickyHeader headerClickable() {
		header.setClickable(true);
		return this;
	}

	public void build() {
		final View spacer = new View(listView.getContext());
		spacer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, header.getHeight()));
		listView.addHeaderView(spacer, null, false);
		header.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				if (spacer.getLayoutParams().height != b - t) {
					spacer.getLayoutParams().height = b - t;
					spacer.requestLayout();
				}
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
				View top = view.getChildAt(0);
				header.setTranslationY(first == 0 && top != null ? top.getTop() : -header.getHeight());
			}
		});
	}
}
