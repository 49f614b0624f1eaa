// Stands in for the maker SDK's shimmer layout: a FrameLayout over which a tilted light band sweeps, repeating.
package com.fw.basemodules.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
	private final Paint paint = new Paint();
	private float baseAlpha = 1f;
	private float dropoff = 0.5f;
	private float tilt;
	private float progress = -1f;
	private ValueAnimator animator;

	public ShimmerFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public void useDefaults() {
		setBaseAlpha(0.3f);
		setDropoff(0.1f);
		setTilt(20f);
	}

	public void setBaseAlpha(float alpha) {
		baseAlpha = alpha;
	}

	public void setDropoff(float value) {
		dropoff = value;
	}

	public void setTilt(float degrees) {
		tilt = degrees;
	}

	public void startShimmerAnimation() {
		if (animator != null) {
			return;
		}
		animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(1000);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				progress = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (progress < 0 || getWidth() == 0) {
			return;
		}
		float band = getWidth() * Math.max(dropoff, 0.05f);
		float x = -band + (getWidth() + 2 * band) * progress;
		int light = Color.argb((int) (255 * (1f - baseAlpha)), 255, 255, 255);
		paint.setShader(new LinearGradient(x - band, 0, x + band, 0, new int[] {0, light, 0}, null, Shader.TileMode.CLAMP));
		canvas.save();
		canvas.rotate(tilt, getWidth() / 2f, getHeight() / 2f);
		canvas.drawRect(-getWidth(), -getHeight(), 2 * getWidth(), 2 * getHeight(), paint);
		canvas.restore();
	}

	@Override
	protected void onDetachedFromWindow() {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		super.onDetachedFromWindow();
	}
}
