/*
 * Holds the title and summary text of one junk list row, read by CleanFileAdapter.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class CleanItem {
    final CleanActivity activity;
    String title;
    String summary;

    public CleanItem(CleanActivity activity, String title, String summary) {
        this.activity = activity;
        this.title = title;
        this.summary = summary;
    }
}
