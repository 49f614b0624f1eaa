/*
 * Holds one large file's display name, size in bytes, path and formatted date, as
 * LoadLargeFilesTask builds it from a cursor row.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class LargeFileItem
{
    String date;
    final LargeFilesActivity owner;
    String path;
    long size;
    String title;

    public LargeFileItem(LargeFilesActivity owner, String title, long size, String path, String date)
    {
        this.owner = owner;
        this.title = title;
        this.size = size;
        this.path = path;
        this.date = date;
    }
}
