/*
 * Empty final class with no members; the annotation silences unused warnings.
 */
package com.fast.phone.booster.star.cleaner.tracking;

@SuppressWarnings("unused")
public final class Placeholder
{
}
