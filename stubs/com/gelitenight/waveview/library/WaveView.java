// Stands in for gelitenight's WaveView (not served): draws two shifted sine waves clipped to a circle, with a border.
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
	// The shape types; here only the circle the app picks.
	public enum ShapeType {
		CIRCLE
	}

	private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private ShapeType shapeType = ShapeType.CIRCLE;
	private float amplitudeRatio = 0.05f;
	private float waterLevelRatio = 0.5f;
	private float waveShiftRatio;
	private int behindColor = 0x28FFFFFF;
	private int frontColor = 0x3CFFFFFF;

	public WaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	public void setBorder(int borderWidth, int borderColor) {
		borderPaint.setStrokeWidth(borderWidth);
		borderPaint.setColor(borderColor);
		invalidate();
	}

	public void setAmplitudeRatio(float amplitudeRatio) {
		this.amplitudeRatio = amplitudeRatio;
		invalidate();
	}

	public void setShapeType(ShapeType shapeType) {
		this.shapeType = shapeType;
		invalidate();
	}

	public void setWaveColor(int behindColor, int frontColor) {
		this.behindColor = behindColor;
		this.frontColor = frontColor;
		invalidate();
	}

	public void setWaveShiftRatio(float waveShiftRatio) {
		this.waveShiftRatio = waveShiftRatio;
		invalidate();
	}

	public void setWaterLevelRatio(float waterLevelRatio) {
		this.waterLevelRatio = waterLevelRatio;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth();
		float h = getHeight();
		float border = borderPaint.getStrokeWidth();
		float radius = (Math.min(w, h) - border) / 2f;
		canvas.save();
		if (shapeType == ShapeType.CIRCLE) {
			path.reset();
			path.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
			canvas.clipPath(path);
		}
		// Both waves are drawn on every frame here, whereas gelitenight's WaveView draws them only
		// after setShowWave(true) has been called.
		drawWave(canvas, behindColor, waveShiftRatio + 0.25f);
		drawWave(canvas, frontColor, waveShiftRatio);
		canvas.restore();
		if (border > 0) {
			if (shapeType == ShapeType.CIRCLE) {
				canvas.drawCircle(w / 2f, h / 2f, radius, borderPaint);
			} else {
				canvas.drawRect(border / 2f, border / 2f, w - border / 2f, h - border / 2f, borderPaint);
			}
		}
	}

	private void drawWave(Canvas canvas, int color, float shift) {
		float w = getWidth();
		float h = getHeight();
		float level = h * (1f - waterLevelRatio);
		path.reset();
		path.moveTo(0, h);
		for (float x = 0; x <= w; x += 4) {
			path.lineTo(x, level + amplitudeRatio * h * (float) Math.sin(2 * Math.PI * (x / w + shift)));
		}
		path.lineTo(w, h);
		path.close();
		wavePaint.setColor(color);
		canvas.drawPath(path, wavePaint);
	}
}
