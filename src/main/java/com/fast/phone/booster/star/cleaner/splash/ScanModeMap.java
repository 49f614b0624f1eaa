package com.fast.phone.booster.star.cleaner.splash;

final class ScanModeMap {
    /**
     * Slot index is the constant minus one. A NoSuchFieldError leaves that slot at zero, so a
     * switch on it falls to its default case.
     */
    static final int[] ordinals = new int[ScanMode.values().length];

    static {
        try {
            ordinals[ScanMode.RUNNING - 1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[ScanMode.FINISHED - 1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
