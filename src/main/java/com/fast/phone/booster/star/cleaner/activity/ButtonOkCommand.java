package com.fast.phone.booster.star.cleaner.activity;

/**
 * What the confirm button of LockPatternActivity does next, as int constants (ButtonOkCommandSwitchMap indexes by value - 1).
 */
final class ButtonOkCommand {

    static final int CONTINUE = 1;
    static final int FORGOT_PATTERN = 2;
    static final int DONE = 3;

    static int[] values() {
        return new int[] {CONTINUE, FORGOT_PATTERN, DONE};
    }
}
