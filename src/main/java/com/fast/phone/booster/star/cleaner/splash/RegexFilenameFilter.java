/*
 * Accepts a file name only when the whole name matches the regular expression given at
 * construction.
 */
package com.fast.phone.booster.star.cleaner.splash;

import java.io.File;
import java.io.FilenameFilter;

final class RegexFilenameFilter implements FilenameFilter {

  private final String pattern;

  public RegexFilenameFilter(String pattern) {
    this.pattern = pattern;
  }

  @Override
  public final boolean accept(File file, String filename) {
    return filename.matches(pattern);
  }
}
