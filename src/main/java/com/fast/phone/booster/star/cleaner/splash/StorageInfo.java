/*
 * Holds a storage path together with its total and used byte counts.
 */
package com.fast.phone.booster.star.cleaner.splash;

public final class StorageInfo {

  public final int kind;
  public final String path;
  public long totalBytes;
  public long usedBytes;

  StorageInfo(String path) {
    this.path = path;
    this.kind = 0;
  }
}
