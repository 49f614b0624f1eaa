/*
 * Declares an empty final class; it holds no state or behavior.
 */
package com.fast.phone.booster.star.cleaner.c;

public final class MarkerP{

}
