package com.fast.phone.booster.star.cleaner.bean;

/**
 * Pairs a package name with its display label.
 */
public final class AppLabel {
    public String label;
    public String packageName;
}
