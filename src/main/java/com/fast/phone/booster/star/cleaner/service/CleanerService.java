/*
 * Clients either bind and call startScan, beginClean and the stop methods, or start the service
 * with the scan action. The static helpers take the service as an argument and read or write its
 * fields directly. One builds an item per installed app, one walks a directory for junk files, one
 * schedules a per-app cache lookup after a random delay, and one stores the package with the
 * largest cache. Every stop method resets state to IDLE, and only beginClean sets CLEANING here.
 */
package com.fast.phone.booster.star.cleaner.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.fast.phone.booster.star.cleaner.bean.CacheItem;
import com.fast.phone.booster.star.cleaner.bean.CacheType;
import com.fast.phone.booster.star.cleaner.bean.ItemState;
import com.fast.phone.booster.star.cleaner.bean.SizeComparator;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Bound and started service that scans storage for junk files and app caches. Totals build up in
 * junkSize and fileCount, and items are reported through callback.
 */
public class CleanerService
  extends Service
{
  public CountDownLatch scanLatch;
  public CleanTask cleanTask;
  public CleanerListener callback;
  /**
   * Found by reflection in onCreate. If a lookup fails, that field and any later ones stay null,
   * so a failed first lookup leaves the second null too.
   */
  Method packageSizeMethod;
  Method freeStorageMethod;
  int packageCount;
  /**
   * Package names parsed from the JSON preference list_of_app_to_check_cache. Null when that
   * preference is empty or not valid JSON, or when onCreate threw before loading it.
   */
  List cacheCheckPackages;
  ScanTask scanTask;
  Handler handler;
  private final int maxScanDepth;
  private final int scanDelay;
  CleanerState state;
  public long junkSize;
  int fileCount;
  public final List junkItems;
  private CleanerBinder binder;

  public CleanerService()
  {
    maxScanDepth = 4;
    scanDelay = 300;
    state = CleanerState.IDLE;
    junkSize = 0L;
    fileCount = 0;
    junkItems = new ArrayList<>();
    binder = new CleanerBinder(this);
  }

  /**
   * System apps get appType 0 and are ignored. Other apps get appType 1 and are ignored only if
   * they are this app or one of three listed packages. For example, a user app with another name
   * gets appType 1 and ignored false. Size starts at 0.
   */
  static CacheItem createSystemCacheItem(CleanerService service, ApplicationInfo info)
  {
    int appType;
    boolean ignored;
    if ((info.flags & ApplicationInfo.FLAG_SYSTEM) > 0)
    {
      appType = 0;
      ignored = true;
    }
    else if (!info.packageName.equalsIgnoreCase(service.getPackageName())
        && !info.packageName.equalsIgnoreCase("com.clean.battery.speed.booster.security.memory")
        && !info.packageName.equalsIgnoreCase("com.yahoo.mobile.client.android.weather")
        && !info.packageName.equalsIgnoreCase("com.snapchat.android"))
    {
      appType = 1;
      ignored = false;
    }
    else
    {
      appType = 1;
      ignored = true;
    }
    CacheItem item = new CacheItem(service, info.packageName, CacheType.APP_SYSTEM_CACHE, 0L, ItemState.DEFAULT, false);
    item.packageName = info.packageName;
    item.appType = appType;
    item.ignored = ignored;
    return item;
  }

  static void postCacheScan(CleanerService service, CacheItem item)
  {
    // The delay falls in 100 to 1099 ms: nextInt(1000) yields 0 to 999, then 100 is added. Lookups
    // for many apps are spread out rather than posted at the same instant.
    int delay = new Random().nextInt(1000) + 100;
    // handler is only created at the end of onCreate, so this must not run before onCreate.
    service.handler.postDelayed(new CacheScanRunnable(service, item), delay);
  }

  static void scanJunkFiles(CleanerService service, CacheItem item, File file)
  {
    service.scanDirectory(item, file, 0);
  }

  static long resetCachedBytes(CleanerService service)
  {
    service.junkSize = 0L;
    return 0L;
  }

  static void saveLargestCacheApp(CleanerService service, CacheItem item)
  {
    if (service.cacheCheckPackages != null && !service.cacheCheckPackages.isEmpty() && item.getChildCount() != 0)
    {
      if (item.children != null && item.children.size() > 1)
      {
        // After sorting with SizeComparator, the first child is stored only if its package is
        // on the check list. commit writes synchronously.
        Collections.sort(item.children, new SizeComparator(item));
      }
      String packageName = item.getChild(0).packageName;
      if (service.cacheCheckPackages.contains(packageName))
      {
        // Stored under app_package_name_of_largest_cache in the CleanAndroid preferences. If the
        // package is not on the check list, any earlier value stays.
        service.getSharedPreferences("CleanAndroid", MODE_PRIVATE).edit().putString("app_package_name_of_largest_cache", packageName)
            .commit();
      }
    }
  }

  static boolean isExternalStorageMounted()
  {
    // Compared with the mounted state string, so read-only media counts as not mounted.
    return Environment.getExternalStorageState().equals("mounted");
  }

  static int resetFileCount(CleanerService service)
  {
    service.fileCount = 0;
    return 0;
  }

  @Override
  public IBinder onBind(Intent intent)
  {
    return binder;
  }

  @Override
  public void onCreate()
  {
    // Any exception from the lookups or the list load is swallowed, so the service still starts.
    // handler is created after the try, so it exists either way and is tied to the main looper
    // that runs onCreate.
    try
    {
      // getPackageSizeInfo and freeStorageAndNotify are hidden PackageManager methods, so they are
      // looked up on the runtime class.
      packageSizeMethod = getPackageManager().getClass()
          .getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
      freeStorageMethod = getPackageManager().getClass()
          .getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class);
      cacheCheckPackages = loadCacheCheckPackages();
    }
    catch (NoSuchMethodException e)
    {
      e.printStackTrace();
    }
    catch (Exception e) {}
    handler = new Handler();
  }

  /**
   * Returns 0 when includeCache is false. Otherwise it returns internal plus external cache bytes,
   * for example 2048 + 1024 = 3072. An exception while reading keeps whatever was summed so far.
   */
  static long getCacheSize(PackageStats stats, boolean includeCache)
  {
    long size = 0L;
    if (includeCache)
    {
      try
      {
        size = 0L + stats.cacheSize;
        if (Build.VERSION.SDK_INT >= 11)
        {
          size += stats.externalCacheSize;
        }
      }
      catch (Exception e) {}
    }
    return size;
  }

  /**
   * Files in the start directory and in folders down to four levels below it are checked. Folders
   * at depth 4 are listed but not entered. A file under DCIM/.thumbnails with non-zero length is a
   * thumbnail. An empty one there falls through and is skipped, because its path contains "/.".
   * Outside hidden paths, empty, .log, .tmp and .temp files count as junk.
   */
  private void scanDirectory(CacheItem item, File directory, int depth)
  {
    if (directory != null && directory.exists() && depth <= 4 && item != null)
    {
      File[] files = directory.listFiles();
      if (files != null && files.length != 0)
      {
        for (File file : files)
        {
          if (file != null && file.exists())
          {
            if (file.isFile())
            {
              String name = file.getName();
              String path = file.getPath();
              if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(path))
              {
                if (path.startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .getAbsolutePath() + "/.thumbnails") && file.length() > 0L)
                {
                  addJunkFile(item, CacheType.PHOTO_THUMBNAILS, file);
                }
                else if (!path.contains("/."))
                {
                  // Order matters: an empty .log file is reported as EMPTY_FILE, not as LOG_FILE.
                  if (file.length() == 0L)
                  {
                    addJunkFile(item, CacheType.EMPTY_FILE, file);
                  }
                  else if (name.endsWith(".log"))
                  {
                    addJunkFile(item, CacheType.LOG_FILE, file);
                  }
                  else if (name.endsWith(".tmp") || name.endsWith(".temp"))
                  {
                    addJunkFile(item, CacheType.TMP_FILE, file);
                  }
                }
              }
            }
            else if (depth < 4)
            {
              scanDirectory(item, file, depth + 1);
            }
          }
        }
      }
    }
  }

  /**
   * Totals are updated before the callback, so the listener sees counts that include the new item.
   * For example, after files of 10 and 20 bytes it receives (2, 30, item).
   */
  private void addJunkFile(CacheItem parent, CacheType type, File file)
  {
    CacheItem item = new CacheItem(this, file.getName(), type, file.length(), ItemState.DEFAULT, false);
    item.path = file.getAbsolutePath();
    parent.addChild(item);
    junkSize += item.size;
    fileCount++;
    if (callback != null)
    {
      callback.onItemFound(fileCount, junkSize, item);
    }
  }

  /**
   * Returns null, not an empty list, when the preference is empty or not valid JSON. An empty JSON
   * array gives an empty list.
   */
  private List loadCacheCheckPackages()
  {
    int index = 0;
    List list = new ArrayList<>();
    String json = getSharedPreferences("CleanAndroid", MODE_PRIVATE).getString("list_of_app_to_check_cache", "");
    if (!TextUtils.isEmpty(json))
    {
      try
      {
        JSONArray array = new JSONArray(json);
        for (; index < array.length(); index++)
        {
          list.add(array.getString(index));
        }
        return list;
      }
      catch (JSONException e) {}
    }
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    String action = null;
    if (intent != null)
    {
      action = intent.getAction();
    }
    // A scan action is ignored while scanTask is set, so a second start does not restart a running
    // scan. With START_NOT_STICKY the system does not recreate the service with a null intent
    // after killing it.
    if (action != null && action.equals("cleaner.service.SCAN_ACTION") && scanTask == null)
    {
      startScan();
    }
    return START_NOT_STICKY;
  }

  /**
   * Cancels any clean and any scan first, so scanTask is null and a new ScanTask starts. Unlike
   * onStartCommand, this restarts a running scan.
   */
  public final void startScan()
  {
    stopCleanTask();
    stopScan();
    state = CleanerState.IDLE;
    if (scanTask == null)
    {
      scanTask = new ScanTask(this);
      scanTask.execute(new Void[0]);
    }
  }

  public final void stopScan()
  {
    state = CleanerState.IDLE;
    if (scanTask != null)
    {
      scanTask.cancelTask();
      scanTask = null;
    }
  }

  public final void stopCleanTask()
  {
    state = CleanerState.IDLE;
    if (cleanTask != null)
    {
      cleanTask.cancelTask();
      cleanTask = null;
    }
  }

  public final void beginClean()
  {
    // A running scan stops before the clean task takes over.
    stopScan();
    state = CleanerState.CLEANING;
  }

  public final boolean isScanning()
  {
    return state.equals(CleanerState.SCANNING);
  }

  /**
   * Checks whether this process holds CLEAR_APP_CACHE, the permission that freeStorageAndNotify
   * requires.
   */
  public static boolean hasClearCachePermission(Context context)
  {
    return context.checkPermission("android.permission.CLEAR_APP_CACHE", android.os.Process.myPid(),
        android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Both tasks are cancelled and the callback is cleared, so no listener is called once the
    // service is gone.
    stopScan();
    stopCleanTask();
    callback = null;
  }
}
