// Stands in for dinuscxj's CircleProgressBar (not served): draws a ring and the progress arc.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only the ring and the arc are drawn here; no progress text is shown in the center, unlike the
 * library, which draws the percentage there by default.
 */
public class CircleProgressBar extends View {
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int max = 100;
	private int progress;

	/**
	 * Stroke width and colors are fixed here, and attrs only reach View, unlike the library, which
	 * reads its own XML attributes for style, colors and width.
	 */
	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float stroke = 3 * getResources().getDisplayMetrics().density;
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(stroke);
		ringPaint.setColor(0x40FFFFFF);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(stroke);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);
		progressPaint.setColor(0xFFFFFFFF);
	}

	public void setMax(int max) {
		this.max = max;
		invalidate();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float half = ringPaint.getStrokeWidth() / 2f;
		oval.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
		canvas.drawOval(oval, ringPaint);
		if (max > 0) {
			canvas.drawArc(oval, -90f, 360f * Math.min(progress, max) / max, false, progressPaint);
		}
	}
}
