/*
 * Single callback taking the chosen row index, starting at 0.
 */
package com.fast.phone.booster.star.cleaner.view;

/**
 * Told the index of the order picked in SortDialog.
 */
public interface SortOrderListener {
	void onSortOrderChanged(int index);
}
