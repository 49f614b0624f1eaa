// Stands in for haibison android-lockpattern's LockPatternView: a 3x3 grid on which a pattern is drawn by touch.
package haibison.android.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LockPatternView extends View {
	public static final class Cell implements Parcelable {
		private static final Cell[] ALL = new Cell[9];
		public final int row;
		public final int column;

		static {
			for (int n = 0; n < 9; n++)
				ALL[n] = new Cell(n / 3, n % 3);
		}

		private Cell(int row, int column) {
			this.row = row;
			this.column = column;
		}

		/**
		 * The library's Cell.of rejects a row or column outside 0-2 with IllegalArgumentException.
		 * This one indexes the table without a check, so (0,3) quietly gives cell (1,0) and (3,0)
		 * throws ArrayIndexOutOfBoundsException.
		 */
		static Cell of(int row, int column) {
			return ALL[row * 3 + column];
		}

		int index() {
			return row * 3 + column;
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(index());
		}

		public static final Creator<Cell> CREATOR = new Creator<Cell>() {
			public Cell createFromParcel(Parcel in) {
				return ALL[in.readInt()];
			}

			public Cell[] newArray(int size) {
				return new Cell[size];
			}
		};
	}

	public enum DisplayMode {
		Correct, Animate, Wrong
	}

	// Trimmed to the three calls the view makes.
	public interface OnPatternListener {
		void onPatternStart();

		void onPatternDetected(List pattern);

		void onPatternCleared();
	}

	private static final long ANIMATE_STEP = 700;
	public boolean stealthMode;
	public boolean hideTrack;
	private boolean tactile;
	private DisplayMode mode = DisplayMode.Correct;
	private OnPatternListener listener;
	private final ArrayList<Cell> pattern = new ArrayList<>();
	private final boolean[] used = new boolean[9];
	private boolean inProgress;
	private float x, y;
	private long animateStart;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	public void setTactileFeedbackEnabled(boolean enabled) {
		tactile = enabled;
	}

	public void setInStealthMode(boolean inStealthMode) {
		stealthMode = inStealthMode;
		invalidate();
	}

	public DisplayMode getDisplayMode() {
		return mode;
	}

	public void setDisplayMode(DisplayMode displayMode) {
		mode = displayMode;
		animateStart = SystemClock.uptimeMillis();
		invalidate();
	}

	public List getPattern() {
		return new ArrayList<>(pattern);
	}

	public void setPattern(DisplayMode displayMode, List cells) {
		clear();
		for (Object c : cells)
			add((Cell) c);
		setDisplayMode(displayMode);
	}

	public void clearPattern() {
		clear();
		mode = DisplayMode.Correct;
		invalidate();
	}

	private void clear() {
		pattern.clear();
		java.util.Arrays.fill(used, false);
	}

	private void add(Cell c) {
		used[c.index()] = true;
		pattern.add(c);
	}

	private float cellWidth() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
	}

	private float cellHeight() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	private float centerX(int column) {
		return getPaddingLeft() + (column + 0.5f) * cellWidth();
	}

	private float centerY(int row) {
		return getPaddingTop() + (row + 0.5f) * cellHeight();
	}

	private Cell hitCell(float px, float py) {
		int column = (int) ((px - getPaddingLeft()) / cellWidth());
		int row = (int) ((py - getPaddingTop()) / cellHeight());
		if (px < getPaddingLeft() || py < getPaddingTop() || column > 2 || row > 2)
			return null;
		if (Math.abs(px - centerX(column)) > 0.3f * cellWidth() || Math.abs(py - centerY(row)) > 0.3f * cellHeight())
			return null;
		return Cell.of(row, column);
	}

	private void detectAndAddHit(float px, float py) {
		Cell c = hitCell(px, py);
		if (c == null || used[c.index()])
			return;
		if (!pattern.isEmpty()) {
			Cell last = pattern.get(pattern.size() - 1);
			int dr = c.row - last.row, dc = c.column - last.column;
			if (dr % 2 == 0 && dc % 2 == 0) {
				Cell middle = Cell.of(last.row + dr / 2, last.column + dc / 2);
				if (!used[middle.index()])
					add(middle);
			}
		}
		add(c);
		if (tactile)
			performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
		if (!inProgress) {
			inProgress = true;
			mode = DisplayMode.Correct;
			// The library view calls its listener only when one is set. This stub calls it with no
			// null check, here and on ACTION_DOWN, ACTION_UP and ACTION_CANCEL, so a touch that
			// reaches a cell before setOnPatternListener throws NullPointerException.
			listener.onPatternStart();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled())
			return false;
		x = event.getX();
		y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			clearPattern();
			if (inProgress) {
				inProgress = false;
				listener.onPatternCleared();
			}
			detectAndAddHit(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int h = 0; h < event.getHistorySize(); h++)
				detectAndAddHit(event.getHistoricalX(h), event.getHistoricalY(h));
			detectAndAddHit(x, y);
			break;
		case MotionEvent.ACTION_UP:
			if (!pattern.isEmpty()) {
				inProgress = false;
				listener.onPatternDetected(getPattern());
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			clearPattern();
			if (inProgress) {
				inProgress = false;
				listener.onPatternCleared();
			}
			break;
		default:
			return false;
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(cellWidth(), cellHeight());
		int shown = pattern.size();
		if (mode == DisplayMode.Animate && shown > 0) {
			// Animate steps through whole cells, one every 700 ms, over a cycle of size+1 steps.
			// With 4 cells, 0-699 ms shows none, 700 ms shows one, 2800-3499 ms shows all four,
			// and then the cycle restarts. The library view also slides the loose line end toward
			// the next cell between steps, which this stub does not.
			shown = (int) ((SystemClock.uptimeMillis() - animateStart) / ANIMATE_STEP % (shown + 1));
			postInvalidateDelayed(ANIMATE_STEP / 7);
		}
		boolean drawPath = !(stealthMode || hideTrack) || mode == DisplayMode.Wrong;
		int color = mode == DisplayMode.Wrong ? Color.rgb(0xF4, 0x43, 0x36) : Color.WHITE;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.argb(0xB0, 0xFF, 0xFF, 0xFF));
		for (int n = 0; n < 9; n++)
			canvas.drawCircle(centerX(n % 3), centerY(n / 3), size * 0.08f, paint);
		if (!drawPath)
			return;
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(size * 0.04f);
		for (int n = 0; n < shown; n++) {
			Cell c = pattern.get(n);
			canvas.drawCircle(centerX(c.column), centerY(c.row), size * 0.3f, paint);
			if (n > 0) {
				Cell p = pattern.get(n - 1);
				canvas.drawLine(centerX(p.column), centerY(p.row), centerX(c.column), centerY(c.row), paint);
			}
		}
		if (inProgress && shown > 0) {
			Cell last = pattern.get(shown - 1);
			canvas.drawLine(centerX(last.column), centerY(last.row), x, y, paint);
		}
	}
}
