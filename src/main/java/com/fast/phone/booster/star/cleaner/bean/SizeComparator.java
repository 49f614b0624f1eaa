/*
 * Orders CacheItems by size from largest to smallest. For example, sizes 5, 20 and 10 sort to 20,
 * 10 and 5, and equal sizes compare as 0.
 */
package com.fast.phone.booster.star.cleaner.bean;

import java.util.Comparator;

public final class SizeComparator implements Comparator {
    final CacheItem item;

    public SizeComparator(CacheItem item) {
        this.item = item;
    }

    public final int compare(Object lhs, Object rhs) {
        CacheItem first = (CacheItem) lhs;
        CacheItem second = (CacheItem) rhs;
        // Comparing the sizes directly, rather than subtracting two longs, keeps the result free
        // of overflow.
        if (first.size < second.size) {
            return 1;
        } else if (first.size == second.size) {
            return 0;
        } else {
            return -1;
        }
    }
}
