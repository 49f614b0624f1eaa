/*
 * Finds removable SD card storage paths and reports capacity for a path. getExternalStoragePaths
 * first checks sysfs for an mmcblk device with an scr entry. It then merges candidates from the
 * app's external cache dirs, the mount command output and a sysfs-to-mountinfo lookup. Finally it
 * filters them against the primary external storage path. statPath converts StatFs block counts
 * into bytes, and getMountRoot climbs from a cache dir to its filesystem root.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.os.EnvironmentCompat;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class StorageUtils {

  /**
   * Given any path, return the device storage info at that path
   */
  public static StorageInfo statPath(String targetPath) {
    // Block size 4096, 1000 blocks and 250 available give 4,096,000 total and 3,072,000 used
    // bytes. Returns null for an empty path or when StatFs throws, such as for a missing path.
    try {
      if (!TextUtils.isEmpty(targetPath)) {
        StorageInfo info = new StorageInfo(targetPath);
        StatFs stats;
        stats = new StatFs(targetPath);
        long blockSize = stats.getBlockSize();
        long blockCount = stats.getBlockCount();
        long availCount = stats.getAvailableBlocks();
        info.totalBytes = blockSize * blockCount;
        info.usedBytes = (blockCount - availCount) * blockSize;
        return info;
      }
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }

  // Looks for an mmcblk block device that exposes an SD card register
  public static boolean hasSdCardDevice() {
    boolean hasSDCard = false;
    try {
      File storage = new File("/sys/class/block/");

      // With the $ and a full-name match, only names like mmcblk0 pass, not partitions such as
      // mmcblk0p1.
      File[] files = storage.listFiles(new RegexFilenameFilter("mmcblk\\d$"));
      if (files != null) {
        for (File file : files) { // Search

          if (new File(file, "device/scr").exists()) {
            hasSDCard = true;
            break;
          }
        }
      }
    } catch (Exception e) {
    }
    return hasSDCard;
  }

  /**
   * Returns an empty set without probing mounts when no SD card block device exists; the set
   * collapses duplicates found by several sources.
   */
  public static Set getExternalStoragePaths(Context context) {
    Set path = new HashSet();
    if (!hasSdCardDevice()) {
      return path;
    }
    List extPaths = new ArrayList();
    if (Build.VERSION.SDK_INT >= 11) {
      List dirs = getExternalCacheDirList(context);
      if (dirs != null) {
        extPaths.addAll(dirs);
      }
    }
    extPaths.addAll(readMountPoints());
    try {
      // An IOException here loses only this candidate; the other sources are kept.
      String sdcard = findSdCardMountPath();
      if (!TextUtils.isEmpty(sdcard)) {
        extPaths.add(sdcard);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    File sdcardDir = Environment.getExternalStorageDirectory();
    String primaryPath = sdcardDir.getPath();
    for (String dir : (List<String>) extPaths) {
      // Substring matching also drops parents of the primary path, so /storage is excluded when
      // the primary path is /storage/emulated/0.
      if (dir != null && !primaryPath.equalsIgnoreCase(dir) && !primaryPath.contains(dir)) {
        File file = new File(dir);
        if (file.isDirectory() && file.exists() && file.canRead() && !file.isHidden()) {
          path.add(dir);
        }
      }
    }
    return path;
  }

  /**
   * Reads the major:minor pair of the card's first listed partition from sysfs, then finds its
   * mount point in /proc/self/mountinfo; returns null when any step finds nothing.
   */
  private static String findSdCardMountPath()
      throws IOException
  {
    String sdcard = null;
    File storage = new File("/sys/class/block/");
    File[] files = storage.listFiles(new RegexFilenameFilter("mmcblk\\d$"));
    String devicename = null;
    for (File file : files) {
      Log.d("SDCARD", file.getAbsolutePath());
      if (new File(file, "device/scr").exists()) {
        devicename = file.getName();
        Log.d("SDCARD", file.getName());
        break;
      }
    }
    if (devicename != null) {
      // Partitions are named after the device plus p and digits, e.g. mmcblk1p1.
      files = storage.listFiles(new RegexFilenameFilter(devicename + "p\\d+"));
      if (files.length > 0)
      {
        File file = files[0];
        Log.d("SDCARD", file.getAbsolutePath());
        file = new File(file, "dev");
        String id = null;
        if (file.exists()) {
          FileInputStream fins = new FileInputStream(file);
          BufferedReader reader = new BufferedReader(new InputStreamReader(fins));
          id = reader.readLine();
          reader.close();
        }
        Log.d("SDCARD", String.valueOf(id));
        if (id != null)
        {
          Log.d("SDCARD", id);
          file = new File("/proc/self/mountinfo");
          if (file.exists()) {
            FileInputStream fins = new FileInputStream(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fins));
            String line;
            while ((line = reader.readLine()) != null) {
              String[] values = line.split("\\s+");
              // In mountinfo, field 2 is major:minor and field 4 the mount point; shorter lines
              // are skipped.
              if (values.length > 6) {
                // The loop never breaks, so the last match wins; .android_secure and asec
                // container mounts are skipped.
                if ((values[2].trim().equalsIgnoreCase(id)) &&
                    (!values[4].contains(".android_secure")) && (!values[4].contains("asec"))) {
                  sdcard = values[4];
                  Log.d("SDCARD", values[4]);
                }
              }
            }
            reader.close();
          }
        }
      }
    }
    return sdcard;
  }
  
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private static List getExternalCacheDirList(Context context)
  {
    List result = null;
    int sdkInt = Build.VERSION.SDK_INT;
    File[] cacheDirs;
    // From API 19 each storage volume has a cache dir. Below that there is one, built by hand as
    // Android/data/<package>/cache before API 8.
    if (sdkInt >= 19) {
      cacheDirs = context.getExternalCacheDirs();
    } else {
      File cacheDir;
      if (sdkInt >= 8) {
        cacheDir = context.getExternalCacheDir();
      } else {
        File externalDir = Environment.getExternalStorageDirectory();
        String androidDirName = "Android";
        String dataDirName = "data";
        String packageName = context.getPackageName();
        String cacheDirName = "cache";
        String[] arr = {androidDirName, dataDirName, packageName, cacheDirName};
        cacheDir = externalDir;
        for (String segment : arr) {
          cacheDir = cacheDir == null ? new File(segment)
              : segment != null ? new File(cacheDir, segment) : cacheDir;
        }
      }
      cacheDirs = new File[] { cacheDir };
    }
    if ((cacheDirs == null) || (cacheDirs.length == 0)) {
      return null;
    }
    // A lone cache dir counts only if mounted and external storage is not emulated.
    if (cacheDirs.length == 1) {
      if (cacheDirs[0] == null) {
        return null;
      }
      if (!"mounted".equals(EnvironmentCompat.getStorageState(cacheDirs[0]))) {
        return null;
      }
      if (Build.VERSION.SDK_INT >= 11) {
        if (Environment.isExternalStorageEmulated()) {
          return null;
        }
      }
    }
    List<String> dirs = new ArrayList();
    if (cacheDirs.length == 1) {
      dirs.add(getMountRoot(cacheDirs[0]));
    }
    // With several dirs, index 0 is the primary volume and is skipped, as are null or unmounted
    // entries.
    for (int i = 1; i < cacheDirs.length; i++) {
      if ((cacheDirs[i] != null) && ("mounted".equals(EnvironmentCompat.getStorageState(cacheDirs[i])))) {
        dirs.add(getMountRoot(cacheDirs[i]));
      }
    }
    if (!dirs.isEmpty()) {
      result = dirs;
    }
    return result;
  }
  
  /**
   * Climbs parents while each reports the same total space. For example,
   * /storage/card/Android/data/pkg/cache stops at /storage/card when /storage reports a different
   * total. A null file gives null.
   */
  private static String getMountRoot(File file)
  {
    String rootPath = null;
    if (file != null) {
      long totalSpace = file.getTotalSpace();
      while (true) {
        File parentFile = file.getParentFile();
        if (parentFile != null)
        {
          long parentSpace = parentFile.getTotalSpace();
          if (parentSpace == totalSpace) {
            file = parentFile;
            continue;
          }
        }
        rootPath = file.getAbsolutePath();
        break;
      }
    }
    return rootPath;
  }
  
  /**
   * Keeps field 1 of mount lines naming common card labels, e.g. /mnt/extSdCard from "/dev/x
   * /mnt/extSdCard vfat", if it is a directory.
   */
  private static List readMountPoints()
  {
    List mountPoint = new ArrayList();
    try
    {
      Process process = Runtime.getRuntime().exec("mount");
      InputStream stream = process.getInputStream();
      InputStreamReader streamReader = new InputStreamReader(stream);
      BufferedReader reader = new BufferedReader(streamReader);
      String line;
      while ((line = reader.readLine()) != null)
      {
        Log.d("SSS", line);
        if ((line.contains("extSdCard")) || (line.contains("sdcard1")) || (line.contains("ext_card"))
            || (line.contains("MicroSD")) || (line.contains("emulated/1"))) {
          String[] fields = line.split(" ");
          String mountPath = fields[1];
          File mountDir = new File(mountPath);
          if (mountDir.isDirectory()) {
            mountPoint.add(mountPath);
          }
        }
      }
      streamReader.close();
      process.destroy();
      return mountPoint;
    }
    catch (Exception e)
    {
      // Any failure returns the mount points collected before it.
      return mountPoint;
    }
    
  }
}
