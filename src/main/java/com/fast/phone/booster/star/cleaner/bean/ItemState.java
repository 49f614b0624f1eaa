/*
 * Constants with no instances, numbered 0 to 3 in the order listed. Code compares them as plain
 * ints.
 */
package com.fast.phone.booster.star.cleaner.bean;

/**
 * Values of CacheItem.state: DEFAULT for an item a scan found, UNCHECKED and CHECKED for the
 * user's choice (they spread to the children), SCANNED for a summary group.
 */
public final class ItemState {
	public static final int DEFAULT = 0;
	public static final int UNCHECKED = 1;
	public static final int CHECKED = 2;
	public static final int SCANNED = 3;
}
