// Stands in for flipboard's BottomSheetLayout (not served): shows a sheet view over a dim layer at a peek height, dismisses it on request or outside tap.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public class BottomSheetLayout extends FrameLayout {
	public final Collection<OnSheetDismissedListener> onSheetDismissedListeners = new CopyOnWriteArraySet<OnSheetDismissedListener>();
	private int peekSheetTranslation;
	private boolean ignoreTouchAndBack;
	private View sheetView;
	private View dimView;

	public BottomSheetLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static Object checkNotNull(Object value) {
		return Objects.requireNonNull(value);
	}

	public void setPeekSheetTranslation(int peekSheetTranslation) {
		this.peekSheetTranslation = peekSheetTranslation;
	}

	public void setIgnoreTouchEventAndBackKeyEvent(boolean ignore) {
		ignoreTouchAndBack = ignore;
	}

	public boolean isSheetShowing() {
		return sheetView != null;
	}

	/**
	 * The transformer argument is ignored here, and the sheet cannot be dragged. The flipboard
	 * layout, by contrast, applies the ViewTransformer and lets the user drag the sheet to expand
	 * or dismiss it.
	 */
	public void showWithSheetView(View sheet, Object viewTransformer) {
		if (sheetView != null) {
			dismissSheet((Runnable) null);
		}
		dimView = new View(getContext());
		dimView.setBackgroundColor(0x80000000);
		dimView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (!ignoreTouchAndBack) {
					dismissSheet((Runnable) null);
				}
			}
		});
		addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		sheetView = sheet;
		addView(sheet, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		sheet.addOnLayoutChangeListener(new OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int bottom, int ol, int ot, int or, int ob) {
				v.removeOnLayoutChangeListener(this);
				int height = bottom - t;
				v.setTranslationY(height);
				v.animate().translationY(peekSheetTranslation > 0 ? Math.max(0, height - peekSheetTranslation) : 0).setDuration(250L);
			}
		});
	}

	public void dismissSheet(final Runnable runAfterDismiss) {
		if (sheetView == null) {
			return;
		}
		sheetView.animate().cancel();
		removeView(sheetView);
		removeView(dimView);
		sheetView = null;
		dimView = null;
		final List<OnSheetDismissedListener> dismissed = new ArrayList<OnSheetDismissedListener>(onSheetDismissedListeners);
		onSheetDismissedListeners.clear();
		post(new Runnable() {
			public void run() {
				for (OnSheetDismissedListener listener : dismissed) {
					listener.onDismissed();
				}
				if (runAfterDismiss != null) {
					runAfterDismiss.run();
				}
			}
		});
	}
}
