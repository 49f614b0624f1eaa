/*
 * Mutable pair of strings, both null until set.
 */
package com.fast.phone.booster.star.cleaner.bean;

/**
 * One row of the device-info screen: the name of a figure and its value as shown.
 */
public final class InfoRow {
    public String value;
    public String name;
}
