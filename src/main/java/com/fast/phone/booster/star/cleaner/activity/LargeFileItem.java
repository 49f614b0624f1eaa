package com.fast.phone.booster.star.cleaner.activity;

/**
 * One row of the large file list; size is the media "_size" in bytes, and date is already
 * formatted text.
 */
final class LargeFileItem
{
    String date;
    final LargeFilesActivity owner;
    String path;
    long size;
    String title;

    public LargeFileItem(LargeFilesActivity largefilesactivity, String s, long l, String s1, String s2)
    {
        owner = largefilesactivity;
        title = s;
        size = l;
        path = s1;
        date = s2;
    }
}
