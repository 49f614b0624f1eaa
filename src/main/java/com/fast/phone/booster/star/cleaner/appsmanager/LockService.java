/*
 * Background service that holds app-lock state: locked packages, recently unlocked packages, the
 * relock delay and an overlay for drawing the lock pattern. onCreate builds all of it, restores
 * the unlocked list from preferences, registers screen on and off receivers and subscribes to
 * EventBus. onStartCommand starts the ForegroundAppMonitor worker thread once.
 * LockSettingsChangedEvent reloads settings with the monitor paused; pauseMonitor and
 * resumeMonitor flip the monitor's paused flag, and resuming wakes the worker through notifyAll on
 * the thread object.
 */
package com.fast.phone.booster.star.cleaner.appsmanager;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.WindowManager;

import com.fast.phone.booster.star.cleaner.event.LockSettingsChangedEvent;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.view.LockPatternOverlay;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class LockService extends Service {
   /**
    * The relock delay in milliseconds, the setting in seconds times 1000; a negative setting sets
    * noTimeout.
    */
   long lockTimeout;
   String timeoutLabel;
   boolean noTimeout;
   LockPatternOverlay lockView;
   /**
    * lockedApps is reloaded in onEvent; unlockedApps mirrors the package names kept in the
    * UNLOCKED_APPS preference.
    */
   HashSet lockedApps;
   HashSet unlockedApps;
   /**
    * Holds the SHOW_UNLOCK and UNLOCK_SUCCESS flags, both false at start.
    */
   HashMap states;
   HashMap leaveTimes;
   String pendingPackage;
   Runnable resetRunnable;
   Runnable pauseRunnable;
   Thread worker;
   ActivityManager activityManager;
   SharedPreferences prefs;
   Handler handler;
   private BroadcastReceiver screenOnReceiver;
   private BroadcastReceiver screenOffReceiver;
   private ForegroundAppMonitor monitor;
   /**
    * Set in onCreate to an UnlockHandler bound to this service.
    */
   Handler checker = null;

   // Stored as "package:time" pairs; the last time decides whether the list is restored on create.
   static void addUnlockedApp(LockService service, String packageName) {
      // Empty names are dropped so that names and times stay in pairs; for example, a saved
      // "a:100" plus "b" at time 200 gives "a:100:b:200".
      if(!TextUtils.isEmpty(packageName)) {
         service.unlockedApps.add(packageName);
         String saved = service.prefs.getString("UNLOCKED_APPS", "");
         String unlocked = "";
         if(!TextUtils.isEmpty(saved)) {
            unlocked = saved + ":";
         }
         unlocked = unlocked + packageName + ":" + System.currentTimeMillis();
         service.prefs.edit().putString("UNLOCKED_APPS", unlocked).commit();
      }
   }

   /**
    * Memory and the stored list are cleared together, so a later onCreate restores nothing.
    */
   static void clearUnlockedApps(LockService service) {
      service.unlockedApps.clear();
      service.prefs.edit().putString("UNLOCKED_APPS", "").commit();
   }

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }

   /**
    * Running services are matched by class name, so startService is only called when this service
    * is not listed.
    */
   public static void start(Context context) {
      boolean serviceRunning = false;
      String serviceName = LockService.class.getName();
      ActivityManager manager = (ActivityManager)context.getSystemService(ACTIVITY_SERVICE);
      List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
      if(runningServices.size() > 0) {
         for(int i = 0; i < runningServices.size(); ++i) {
            if(runningServices.get(i).service.getClassName().equals(serviceName)) {
               serviceRunning = true;
               break;
            }
         }
      }

      if(!serviceRunning) {
         context.startService(new Intent(context, LockService.class));
      }

   }

   public void onCreate() {
      super.onCreate();
      WindowManager windowManager = (WindowManager)this.getSystemService(WINDOW_SERVICE);
      this.lockView = new LockPatternOverlay(this, windowManager, haibison.android.lockpattern.utils.AlpSettings.Security.getPattern(this));
      this.activityManager = (ActivityManager)this.getSystemService(ACTIVITY_SERVICE);
      this.prefs = this.getSharedPreferences("CleanAndroid", MODE_PRIVATE);
      // The setting is in seconds; dividing by 1000 again gives the seconds value the label
      // formatter takes.
      this.lockTimeout = AppUtils.getAppLockDelayTime(this) * 1000L;
      this.timeoutLabel = AppUtils.formatDelayTime(this, this.lockTimeout / 1000L);
      this.noTimeout = this.lockTimeout < 0L;
      this.unlockedApps = new HashSet();
      String unlockedAppsStr = this.prefs.getString("UNLOCKED_APPS", "");
      // Only a list whose final timestamp is under an hour old comes back, with every name in it.
      // For example, "a:100:b:200" splits into four parts, an even count, so if now minus 200 is
      // under 3600000 ms both a and b are restored. An odd count or an unparsable time leaves the
      // set empty.
      if(!TextUtils.isEmpty(unlockedAppsStr) && unlockedAppsStr.contains(":")) {
         try {
            String[] unlockedAppsSplit = unlockedAppsStr.split(":");
            if(unlockedAppsSplit.length % 2 == 0) {
               long startTime = Long.parseLong(unlockedAppsSplit[unlockedAppsSplit.length - 1]);
               long elapsedTime = System.currentTimeMillis() - startTime;
               if(elapsedTime < 3600000L) {
                  for(int i = 0; i < unlockedAppsSplit.length; i += 2) {
                     this.unlockedApps.add(unlockedAppsSplit[i]);
                  }
               }
            }
         } catch (Exception e) {
            ;
         }
      }

      this.lockedApps = AppsManagerUtils.getLockedApps(this);
      this.states = new HashMap();
      this.states.put("SHOW_UNLOCK", false);
      this.states.put("UNLOCK_SUCCESS", false);
      this.leaveTimes = new HashMap();
      this.checker = new UnlockHandler(this);
      // The monitor runs on worker, which is created here but only started in onStartCommand.
      this.monitor = new ForegroundAppMonitor(this);
      this.worker = new Thread(this.monitor);
      this.handler = new Handler();
      this.pauseRunnable = new MonitorPauseTask(this);
      this.resetRunnable = new LockResetTask(this);
      // Both receivers are unregistered in onDestroy, which ties them to this service's lifetime.
      this.screenOffReceiver = new ScreenOffReceiver(this);
      IntentFilter intentFilterOff = new IntentFilter("android.intent.action.SCREEN_OFF");
      this.registerReceiver(this.screenOffReceiver, intentFilterOff);
      this.screenOnReceiver = new ScreenOnReceiver(this);
      IntentFilter intentFilterOn = new IntentFilter("android.intent.action.SCREEN_ON");
      this.registerReceiver(this.screenOnReceiver, intentFilterOn);
      EventBus.getDefault().register(this);
   }

   public int onStartCommand(Intent intent, int flags, int startId) {
      // A Thread can start only once; the NEW check keeps repeated start commands from throwing
      // IllegalThreadStateException.
      if(this.worker.getState() == Thread.State.NEW) {
         this.worker.start();
      }

      super.onStartCommand(intent, flags, startId);
      // The system recreates the service after killing it.
      return START_STICKY;
   }

   public void onEvent(LockSettingsChangedEvent event) {
      // Pausing first keeps the monitor from acting while the locked set and timeout change;
      // resumeMonitor wakes it afterwards.
      this.pauseMonitor();
      synchronized(this.lockedApps) {
         this.lockedApps = AppsManagerUtils.getLockedApps(this);
         this.lockTimeout = AppUtils.getAppLockDelayTime(this) * 1000L;
         this.timeoutLabel = AppUtils.formatDelayTime(this, this.lockTimeout / 1000L);
         this.noTimeout = this.lockTimeout < 0L;
      }

      this.resumeMonitor();
   }

   public void onDestroy() {
      this.monitor.stopped = true;
      // The pending pause task is removed so it cannot run after the service is gone.
      this.handler.removeCallbacks(this.pauseRunnable);
      this.unregisterReceiver(this.screenOffReceiver);
      this.unregisterReceiver(this.screenOnReceiver);
      super.onDestroy();
      EventBus.getDefault().unregister(this);
   }

   final void pauseMonitor() {
      this.monitor.paused = true;
   }

   final void resumeMonitor() {
      this.monitor.paused = false;
      // notifyAll needs the worker's lock, so it runs inside synchronized(worker); without the
      // lock it throws IllegalMonitorStateException.
      synchronized(this.worker) {
         this.worker.notifyAll();
      }
   }
}
