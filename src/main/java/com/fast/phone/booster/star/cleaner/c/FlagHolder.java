/*
 * Carries one boolean flag, set at construction and public so callers can change it.
 */
package com.fast.phone.booster.star.cleaner.c;

public final class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
