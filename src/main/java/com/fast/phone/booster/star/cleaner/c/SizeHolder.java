/*
 * Carries one long size, set at construction and public so callers can read or overwrite it.
 */
package com.fast.phone.booster.star.cleaner.c;

public final class SizeHolder {
    public long size;

    public SizeHolder(long size) {
        this.size = size;
    }
}
