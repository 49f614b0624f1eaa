/*
 * Maps a TaskStatus to a switch case number: RUNNING gives 1, FINISHED gives 2, and PENDING stays
 * 0, the default case.
 */
package com.fast.phone.booster.star.cleaner.splash;

final class TaskStatusMap {
    /**
     * Slot index is the constant minus one. A NoSuchFieldError leaves that slot at zero, so a
     * switch on it falls to its default case.
     */
    static final int[] ordinals = new int[TaskStatus.values().length];

    static {
        try {
            ordinals[TaskStatus.RUNNING - 1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[TaskStatus.FINISHED - 1] = 2;
        } catch (NoSuchFieldError unused) {
        }
    }
}
