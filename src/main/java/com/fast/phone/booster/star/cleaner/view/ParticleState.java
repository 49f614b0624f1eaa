/*
 * A plain mutable holder; createParticle fills every field.
 */
package com.fast.phone.booster.star.cleaner.view;

/**
 * One particle of ReverseCircularParticlesView: its distance from the centre, how far it moves in
 * per step, its alpha, its angle within its quadrant and its current position.
 */
public final class ParticleState {
	public int radius;
	public int radiusStep;
	public int alpha;
	/**
	 * In radians, from 0 up to but not including π/2.
	 */
	public double angle;
	public ParticleDirection direction;
	public int x;
	public int y;
}
