/*
 * values() builds a new array on each call, in the constants' order, so its length is 3.
 */
package com.fast.phone.booster.star.cleaner.splash;

/**
 * Status of an AsyncLoadTask: 1-based int constants, indexed through TaskStatusMap.
 */
final class TaskStatus {
	static final int PENDING = 1;
	static final int RUNNING = 2;
	static final int FINISHED = 3;

	static int[] values() {
		return new int[]{PENDING, RUNNING, FINISHED};
	}
}
