/*
 * Order matters, since createParticle picks values()[random.nextInt(4)], each with equal chance.
 */
package com.fast.phone.booster.star.cleaner.view;

/**
 * The quadrant a particle moves in, seen from the view's centre.
 */
public enum ParticleDirection {
	TOP_RIGHT, TOP_LEFT, BOTTOM_LEFT, BOTTOM_RIGHT
}
