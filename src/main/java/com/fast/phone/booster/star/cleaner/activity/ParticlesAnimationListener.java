/*
 * Drives the inward particle effect on the notification clean screen. The view is shown when the
 * animation starts. On each repeat, every particle steps toward the view's center along a turning
 * angle and fades. Particles whose radius reaches zero are dropped, the same number of new ones
 * are created, and a redraw is requested.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.animation.Animator;
import android.view.View;

import com.fast.phone.booster.star.cleaner.view.ParticleDirection;
import com.fast.phone.booster.star.cleaner.view.ParticleState;
import com.fast.phone.booster.star.cleaner.view.ReverseCircularParticlesView;

import java.util.Iterator;

final class ParticlesAnimationListener implements Animator.AnimatorListener {
	final NotificationsCleanActivity activity;

	ParticlesAnimationListener(NotificationsCleanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {}

	@Override
	public final void onAnimationEnd(Animator animator) {}

	@Override
	public final void onAnimationRepeat(Animator animator) {
		ReverseCircularParticlesView particlesView = this.activity.particlesView;
		// removedCount is reset on each repeat and counts this pass's removals, so the loop after
		// the walk replaces exactly that many.
		particlesView.removedCount = 0;
		Iterator iterator = particlesView.particles.iterator();
		double newAngle;
		int x;
		int y;
		// Move every particle towards the center; particles that reach it are replaced
		while (iterator.hasNext()) {
			ParticleState particle = (ParticleState) iterator.next();
			int radius = particle.radius;
			int radiusStep = particle.radiusStep;
			int alpha = particle.alpha;
			int alphaStep = particlesView.alphaStep;
			double angle = particle.angle;
			// radiusStep belongs to each particle, while alphaStep is shared from the view; for
			// example, radius 40 with radiusStep 15 goes to 25, then 10, then -5, where the
			// particle is removed.
			int newRadius = radius - radiusStep;
			int newAlpha = alpha - alphaStep;
			if (newRadius <= 0) {
				// Removing through the iterator avoids a ConcurrentModificationException while the
				// list is being walked.
				iterator.remove();
				particlesView.removedCount++;
			} else {
				// Every branch adds the same angleStep and differs only in signs: screen y grows
				// downward, so subtracting r·sin moves a particle up and subtracting r·cos moves
				// it left; any other direction falls to the down-right case.
				if (particle.direction == ParticleDirection.TOP_RIGHT) {
					newAngle = angle + particlesView.angleStep;
					x = (int) (particlesView.centerX + newRadius * Math.cos(newAngle));
					y = (int) (particlesView.centerY - newRadius * Math.sin(newAngle));
				} else if (particle.direction == ParticleDirection.TOP_LEFT) {
					newAngle = angle + particlesView.angleStep;
					x = (int) (particlesView.centerX - newRadius * Math.cos(newAngle));
					y = (int) (particlesView.centerY - newRadius * Math.sin(newAngle));
				} else if (particle.direction == ParticleDirection.BOTTOM_LEFT) {
					newAngle = angle + particlesView.angleStep;
					x = (int) (particlesView.centerX - newRadius * Math.cos(newAngle));
					y = (int) (particlesView.centerY + newRadius * Math.sin(newAngle));
				} else {
					newAngle = angle + particlesView.angleStep;
					x = (int) (particlesView.centerX + newRadius * Math.cos(newAngle));
					y = (int) (particlesView.centerY + newRadius * Math.sin(newAngle));
				}
				particle.x = x;
				particle.y = y;
				particle.radius = newRadius;
				particle.alpha = newAlpha;
				particle.angle = newAngle;
			}
		}
			// Refilling after the walk keeps the particle count the same from one repeat to the
			// next.
			for (; particlesView.removedCount > 0; particlesView.removedCount--)
				particlesView.particles.add(particlesView.createParticle());
			// postInvalidate schedules a redraw and may be called from any thread.
			particlesView.postInvalidate();
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		this.activity.particlesView.setVisibility(View.VISIBLE);
	}
}
