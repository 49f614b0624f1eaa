package com.fast.phone.booster.star.cleaner.splash;

public final class SizeUtils {
    public static long mbToBytes(int megabytes) {
        // megabytes * 1024 is evaluated in int, so megabytes must stay below 2,097,152. Only the last multiply is
        // in long. For example, 5 gives 5,242,880.
        return megabytes * 1024 * 1024L;
    }
}
