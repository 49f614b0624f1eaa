/*
 * Plain holder of a char array and an int length. Both fields are public and start unset.
 */
package com.fast.phone.booster.star.cleaner.bean;

public final class CharBuffer {
    public char[] chars;
    public int length;
}
