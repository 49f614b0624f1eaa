/*
 * Holds the particle set and its tuning values. createParticle builds new particles from those
 * values, and onDraw paints every particle in the set as a circle. Nothing here moves, adds or
 * removes particles, or assigns centerX, centerY or radius, so the caller must set those before
 * creating particles.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * Draws particles that start near the rim of a circle and move in towards its centre. The caller
 * moves them (ParticlesAnimationListener) and replaces each one that reaches the centre.
 */
public class ReverseCircularParticlesView extends View {
	public int centerX;
	public int centerY;
	public int radius;
	/**
	 * A raw set of ParticleState, cast back in onDraw.
	 */
	public Set particles = new HashSet();
	public int particleCount;
	public int removedCount;
	public int alphaStep;
	public double angleStep;
	private int minStep = 1;
	private int startAlpha = 255;
	private int outStartRange;
	private int inOutStartRange;
	private int particleRadius = 2;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Random random = new Random();

	public ReverseCircularParticlesView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	public void setParticlesCount(int count) {
		particleCount = count;
	}

	public void setMinStep(int step) {
		// Floored at 1 because random.nextInt needs a positive bound.
		minStep = Math.max(1, step);
	}

	public void setStartAlpha(int alpha) {
		startAlpha = alpha;
	}

	public void setOutStartRange(int range) {
		outStartRange = range;
	}

	public void setInOutStartRange(int range) {
		inOutStartRange = range;
	}

	public void setAlphaStep(int step) {
		alphaStep = step;
	}

	public void setAngleStep(double step) {
		angleStep = step;
	}

	public void setParticleRadiusSingle(int particleRadius) {
		this.particleRadius = particleRadius;
	}

	/**
	 * A new particle between radius - outStartRange and radius - outStartRange + inOutStartRange
	 * from the centre, at a random angle of a random quadrant.
	 */
	public ParticleState createParticle() {
		ParticleState particle = new ParticleState();
		// With radius 100, outStartRange 20 and inOutStartRange 10 this gives 80 to 90. The floor
		// of 1 keeps it positive, and inOutStartRange must not be below 0.
		particle.radius = Math.max(1, radius - outStartRange + random.nextInt(inOutStartRange + 1));
		// Lies between minStep and twice minStep minus one: minStep 3 gives 3, 4 or 5.
		particle.radiusStep = minStep + random.nextInt(minStep);
		particle.alpha = startAlpha;
		particle.angle = random.nextDouble() * Math.PI / 2;
		particle.direction = ParticleDirection.values()[random.nextInt(4)];
		int dx = (int) (particle.radius * Math.cos(particle.angle));
		int dy = (int) (particle.radius * Math.sin(particle.angle));
		boolean left = particle.direction == ParticleDirection.TOP_LEFT || particle.direction == ParticleDirection.BOTTOM_LEFT;
		boolean top = particle.direction == ParticleDirection.TOP_LEFT || particle.direction == ParticleDirection.TOP_RIGHT;
		particle.x = centerX + (left ? -dx : dx);
		// Screen y grows downward, so top quadrants subtract; dx and dy are truncated towards
		// zero.
		particle.y = centerY + (top ? -dy : dy);
		return particle;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Object item : particles) {
			ParticleState particle = (ParticleState) item;
			// Clamped because the caller may have stepped alpha outside 0 to 255.
			paint.setAlpha(Math.max(0, Math.min(255, particle.alpha)));
			canvas.drawCircle(particle.x, particle.y, particleRadius, paint);
		}
	}
}
