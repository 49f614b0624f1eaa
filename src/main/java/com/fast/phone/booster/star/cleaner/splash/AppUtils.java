/*
 * Groups static helpers for the cleaner and boost screens. They read and write saved state for
 * scans, cleans, shortcuts, reminders, notifications, CPU units, app lock and locale. They format
 * sizes, dates and delays, and they query battery, storage, screen state, installed packages and
 * icons. They also build intents for the feedback email, the launcher shortcut, APK install and
 * the boost result screen. Each getter reads the same file and key that its setter writes. The
 * expiry checks subtract a stored millisecond time from System.currentTimeMillis(). The only state
 * kept in memory is FeedbackInfo's instance, which is built on the first feedback email.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.activity.BoostFinishActivity;
import com.fast.phone.booster.star.cleaner.activity.BoostShortCutActivity;
import com.fw.basemodules.ad.cache.AdCache;
import com.phone.star.clean.R;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Static helpers shared across screens. Most settings live in the private "CleanAndroid"
 * preferences file; the CPU unit and app-lock settings use the default preferences file instead.
 */
public final class AppUtils {
	
	public static int getStatusBarHeight (Context context) {
		int height = 0;
		// An identifier of 0 means the system has no such dimension, so the height stays 0.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			// getDimensionPixelSize converts the dimension to whole pixels for this device's
			// screen density.
			height = context.getResources().getDimensionPixelSize(resourceId);
		}
		return height;
	}
	
	public static long getScannedJunkSize(Context context) {
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE);
			// Returns 0 both when no scan size has been saved and when the context is null.
			return pref.getLong("scanned_junk_size", 0);
		}
		return 0;
	}
	
	/**
	 * Unlike the null-guarded setters, this one requires a non-null context. commit() writes
	 * synchronously, so isScanExpired and getLastScanTime see the new time as soon as this
	 * returns.
	 */
	public static void setLastScanTime (Context context, long time) {
		context.getSharedPreferences ("CleanAndroid", Context.MODE_PRIVATE)
		.edit()
		.putLong("last_scan_time", time)
		.commit();
	}
	
	public static void setLastShortcutBoostCleanTime (Context context, long time) {
		// A null context skips the write silently, and the stored time is left unchanged.
		if (context != null) {
			context
			.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE)
			.edit()
			.putLong("last_shortcut_boost_clean_time", time)
			.commit();
		}
	}
	
	public static long getLastShortcutBoostCleanTime (Context context) {
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE);
			// 0 means no shortcut boost was ever recorded, which isShortcutBoostExpired treats as
			// expired.
			return pref.getLong("last_shortcut_boost_clean_time", 0L);
		}
		
		return 0;
	}
	
	public static void setScanComplete(Context context, boolean ok) {
		context.getSharedPreferences ("CleanAndroid", Context.MODE_PRIVATE)
		.edit()
		.putBoolean("is_scan_complete", ok)
		.commit();
	}
	
	/**
	 * Unlike the other setters here, this one uses apply(), so the write is finished in the
	 * background and not before returning.
	 */
	public static void setCleanComplete(Context context, boolean ok) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"CleanAndroid", Context.MODE_PRIVATE).edit();
		editor.putBoolean("is_clean_complete", ok);
		editor.apply();
	}
	
	public static boolean isPluggedIn(Context context) {
		// Passing a null receiver registers nothing and just returns the last sticky battery
		// broadcast.
		Intent intent = context.registerReceiver(null,
				new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The sticky intent gives -1 when it lacks the extra, and -1 matches neither constant, so
        // it reads as unplugged.
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // Only AC and USB count as plugged in; any other plug type reads as not plugged.
        return plugged == BatteryManager.BATTERY_PLUGGED_AC
        		|| plugged == BatteryManager.BATTERY_PLUGGED_USB;
	}
	
	public static boolean isScanExpired (Context context) {
		// Expired after 5 minutes (300000 ms). If no scan time was saved, the stored time is 0, so
		// this is always true.
		return (System.currentTimeMillis() - context.getSharedPreferences(
				"CleanAndroid", Context.MODE_PRIVATE)
				.getLong("last_scan_time", 0)) > 5*60*1000;
	}
	
	//true if the last shortcut boost was more than one minute ago
	public static boolean isShortcutBoostExpired (Context context) {
		// A null context reads as time 0, so this is then always true.
		return (System.currentTimeMillis() - getLastShortcutBoostCleanTime(context))
				> 1*60*1000;
	}
	
	/** Returns total, used and available bytes of the external storage */
	public static long[] getStorageSizes() {
		long[] array = new long[3];
		try {
			StatFs sPartitionStat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			// The int block values are kept in long variables, so each product below is computed
			// in 64 bits. A large volume therefore cannot overflow the 32-bit range.
			long nBlockSize = sPartitionStat.getBlockSize();
			long nTotalBlocks = sPartitionStat.getBlockCount();
			long nAvailableBlocks = sPartitionStat.getAvailableBlocks();
			array[0] = nTotalBlocks * nBlockSize;
			// Used space is derived as total minus available. For example, 1000 total and 400
			// available blocks of 4096 bytes give 2457600 used bytes.
			array[1] = (nTotalBlocks - nAvailableBlocks) * nBlockSize;
			// Available blocks are those usable by ordinary apps, which can be fewer than the free
			// blocks of the volume.
			array[2] = nAvailableBlocks * nBlockSize;
		} catch (Exception e) {
			// Any failure reports all three sizes as zero instead of throwing.
			array = new long[] {0, 0, 0};
		}
		
		return array;
	}
	
	/**convert ms to yyyy-mm-dd*/
	public static String formatDate (long millis) {
		// Uses the default locale and time zone.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(new Date(millis)); 
	}
	
	/**convert ms to hh:mm*/
	public static String formatTime (long millis) {
		// "hh" is the 12-hour clock with no AM/PM marker, so 13:05 formats as "01:05".
		SimpleDateFormat formatter = new SimpleDateFormat("hh:mm");
		return formatter.format(new Date(millis)); 
	}
	
	/**format size*/
	public static String formatSize(long size) {
		// One of the four branches always appends, so the result is never empty. The number is
		// computed by formatOneDecimal in every branch except bytes.
		StringBuffer sb = new StringBuffer();  
        // Uses binary units. For example, 1610612736 bytes gives "1.5GB".
        if (size >= 1073741824) {  
        	// The thresholds are inclusive, so exactly 1073741824 bytes gives "1.0GB" rather than
        	// "1024.0MB".
        	sb.append(String.valueOf(formatOneDecimal((double)size / 1073741824))).append("GB");  
        } else if (size >= 1048576) {  
        	sb.append(String.valueOf(formatOneDecimal((double)size / 1048576))).append("MB");  
        } else if (size >= 1024) {  
        	// Rounding can reach the next unit's threshold without switching units. For example,
        	// 1048575 bytes / 1024 = 1023.999 gives "1024.0KB".
        	sb.append(String.valueOf(formatOneDecimal((double)size / 1024))).append("KB");  
        } else {  
        	// Below 1024, the raw count is printed with no decimal, so 512 gives "512B". Negative
        	// sizes also land here, giving "-5B" for -5.
        	sb.append(String.valueOf(size)).append("B"); 
        }  
		return sb.toString();
	}
	
	/**
	 * Applies the same thresholds as formatSize, but returns the number and the unit separately,
	 * e.g. {"1.5", "GB"}.
	 */
	public static String[] formatSizeParts(long size) {
		// result[0] holds the number text and result[1] the unit. Both are always set by exactly
		// one branch.
		String[] result = new String[2];
        if (size >= 1073741824) {  
        	result[0] = String.valueOf(formatOneDecimal((double)size / 1073741824));
        	result[1] = "GB";
        } else if (size >= 1048576) {  
        	result[0] = String.valueOf(formatOneDecimal((double)size / 1048576));
        	result[1] = "MB";
        } else if (size >= 1024) {  
        	result[0] = String.valueOf(formatOneDecimal((double)size / 1024));
        	result[1] = "KB";
        } else {  
        	// As in formatSize, counts below 1024, including negative ones, keep no decimal.
        	result[0] = String.valueOf(size);
        	result[1] = "B";
        }  
		return result;
	}
	private static String formatOneDecimal (double number) {
		// new BigDecimal(double) keeps the exact binary value, and a true tie is rounded down, so
		// 1.25 gives "1.2".
		BigDecimal bd = new BigDecimal(number).setScale(1, BigDecimal.ROUND_HALF_DOWN);
		if (bd != null) {
			// At scale 1, toString prints a plain number with exactly one decimal, so 2.0 gives
			// "2.0", not "2".
			return bd.toString();
		}
		
		return "unknown";
	}
	
	/**
	 * highlight the need updated Text
	 * @param view visible TextView
	 * @param zoom number of ratio
	 * @param mUpdatePart need to updated text
	 * @param mUpdateSrcText full text
	 * @param color color resource id
	 */
	public static void highlightText(Context ctx, TextView view, float zoom, String mUpdatePart, String mUpdateSrcText,
										int color) {
		if (view == null || ctx == null || TextUtils.isEmpty(mUpdateSrcText)) {
			return;
		}

		// The SpannableString keeps the full text, and spans are attached over the range of the
		// highlighted part.
		SpannableString updateSpan = new SpannableString(mUpdateSrcText);
		// If the part is not found in the full text, the view is left unchanged.
		int index = mUpdateSrcText.indexOf(mUpdatePart);
		// indexOf finds only the first occurrence, so a part that appears twice is highlighted
		// once, at its first position.
		if (index == -1) {
			return;
		}
		// The size span is only added for a positive zoom. The color span below is always applied.
		if (!TextUtils.isEmpty(updateSpan) && zoom > 0.0f) {
			updateSpan.setSpan(new RelativeSizeSpan(zoom),
					index, index
							+ mUpdatePart.length(), 0);
		}
		// The builder copies the text together with the size span, and the color span is then set
		// on the copy over the same range.
		SpannableStringBuilder updateStr = new SpannableStringBuilder(
				updateSpan);
		// The color argument is a resource id, resolved here to a color value through
		// ContextCompat for the current theme.
		updateStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, color)),
				index,
				index + mUpdatePart.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(updateStr);
	}
	
	public static Drawable getAppIcon(Context ctx, String packageName) {
		Drawable icon = null;
		if (ctx != null) {
			PackageManager pm = ctx.getPackageManager();
			try {
				// Any lookup failure, including OutOfMemoryError while loading the icon, makes
				// this return null.
				ApplicationInfo appInfo = pm.getPackageInfo(packageName, 0).applicationInfo;
				// loadIcon falls back to the system default icon when the app declares none, so an
				// installed app gives a non-null drawable.
				icon = appInfo.loadIcon(pm);
			} catch (NameNotFoundException e) {
				// Only the not-found case prints a stack trace; the other caught failures are
				// silent.
				e.printStackTrace();
			} catch (OutOfMemoryError oom) {
			} catch (Exception ex) {
			}
		}
		return icon;
	}
	
	public static Bitmap getAppIconBitmap(Context ctx, String packageName) {
		Drawable d = getAppIcon(ctx, packageName);
		if (d != null) {
			// Icons that are not BitmapDrawable instances, such as vector or adaptive icons, make
			// this return null even for an installed app.
			return drawableToBitmap(d);
		} else {
			return null;
		}
		 
	}
	
	public static Bitmap drawableToBitmap (Drawable drawable) {
		try {
			// Any drawable that is not a BitmapDrawable, or a null one, fails the cast and yields
			// null.
			return ((BitmapDrawable)drawable).getBitmap();
		} catch (Exception ex) {
			return null;
		}
       
	}
	
	public static void recordTimeFor(Context context, String key) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"CleanAndroid", Context.MODE_PRIVATE).edit();
		// The caller chooses the key, so it must not match any key the other helpers here store in
		// the same file, or that value would be overwritten with a time.
		editor.putLong(key, System.currentTimeMillis());
		editor.commit();
	}
	
	/**
     * Check to see if Play Store is installed on the phone.
     * 
     * @return True if Play Store installed, false otherwise.
     */
    public static boolean isPlayStoreInstalled (Context context) {
    	PackageInfo info = null;
    	try {
    		info = context.getPackageManager().getPackageInfo("com.android.vending", 0);
    	} catch (PackageManager.NameNotFoundException e) {
    		e.printStackTrace();
    	}
    	
    	// getPackageInfo throws when the package is not found, which leaves info null and gives
    	// false.
    	if (info != null) {
    		return true;
    	}
    	
    	return false;
    }
    
    /**
     * Same check as isPlayStoreInstalled, for a different package name.
     */
    public static boolean isFacebookInstalled (Context context) {
    	PackageInfo info = null;
    	try {
    		info = context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
    	} catch (PackageManager.NameNotFoundException e) {
    		e.printStackTrace();
    	}
    	
    	if (info != null) {
    		return true;
    	}
    	
    	return false;
    }
    
    public static void sendFeedbackEmail(Activity activity, String emailSubject) {
		// Only the first entry of this array is used, as the mailto target.
		final String[] emailRecipient = {"feedback@app.example"};
		try {
			final Intent sendTo = new Intent(Intent.ACTION_SENDTO);
			// ACTION_SENDTO with a mailto: URI limits the chooser to email apps.
			sendTo.setData(Uri.parse(("mailto:") + Uri.encode(emailRecipient[0])));
			sendTo.putExtra(Intent.EXTRA_SUBJECT, emailSubject); // subject
			final StringBuilder bodyText = new StringBuilder(); // body
			// The blank lines come first, so the user types above the separator and the client
			// info stays at the bottom.
			bodyText.append("\n\n\n--------------------------\n");
			bodyText.append("C:");
			// Client info is built the first time it is needed.
			if (FeedbackInfo.instance == null) {
				FeedbackInfo.init(activity);
			}
			// FeedbackInfo.init must have set instance before this read, which is why the null
			// check above calls it.
			bodyText.append(FeedbackInfo.instance.clientInfo);
			bodyText.append("\n--------------------------");
			sendTo.putExtra(Intent.EXTRA_TEXT, bodyText.toString());

			// createChooser shows the app picker every time, titled with the contact-us string,
			// even if a default email app is set.
			activity.startActivity(Intent.createChooser(sendTo, activity.getString(R.string.about_contact_us_text)));
		} catch (Exception e) {
			// Errors, including having no app able to send the email, are only logged.
			e.printStackTrace();
		}
	}
    
    public static void addCleanShortcut(Context context) {
    	// This is the intent the shortcut will fire; it names BoostShortCutActivity explicitly.
    	Intent shortcutIntent = new Intent();
		shortcutIntent.setClass(context, BoostShortCutActivity.class);
		shortcutIntent.addCategory(Intent.CATEGORY_DEFAULT);
		
		Intent intent = new Intent();
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		// Only launchers that handle this action create the shortcut, and the broadcast gets no
		// reply telling whether one did.
		intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.boost));
		intent.putExtra("duplicate", false); // Does not allow to repeat to create.
		intent.putExtra("name", context.getString(R.string.app_name));
		
		// fromContext stores this package's name with the resource id, so the launcher can load
		// the icon itself.
		Parcelable iconResource = Intent.ShortcutIconResource.fromContext(context, R.drawable.shortcut_icon);
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
		
		// The flag below is saved right after the broadcast, whether or not the launcher created
		// the shortcut.
		context.sendBroadcast(intent);
		
		context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE)
		.edit()
		.putBoolean("is_created_clean_shortcut", true)
		.commit();
    }
	
	/**
	 * @param ctx Context
	 * @return version name or empty string
	 */
	public static String getVersionName(Context ctx) {
		String versionName = "";
		PackageInfo packageInfo;
		try {
			packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			// Returns an empty string if the lookup throws.
			versionName = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return versionName;
	}
	
	/**
	 * @param ctx Context
	 * @return version code or 0
	 */
	public static int getVersionCode(Context ctx) {
		int versionCode = 0;
		PackageInfo packageInfo;
		try {
			packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return versionCode;
	}
	
	/**
	 * @param context Context
	 * @param apkFile File to apk
	 */
	public static void installApk(Context context, File apkFile) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// This flag is required when the context is not an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The package-archive MIME type routes the file to the system's package installer. Any
			// failure to start it is only logged by the catch below.
			intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void startBoostFinishActivity (Activity activity, long totalBoostedMemory,
			String pageFrom, boolean isDirectFromHome) {
		if (activity != null) {
			Intent intent = new Intent();
			intent.setClass(activity, BoostFinishActivity.class);
			// These extra keys are what the receiving screen must read. A renamed key on either
			// side would arrive as a missing extra.
			intent.putExtra("TOTAL_BOOSTED_MEMORY", totalBoostedMemory);
			intent.putExtra("PAGE_FROM", pageFrom);
			intent.putExtra("IS_DIRECT_FINISH", isDirectFromHome);
			activity.startActivity(intent);
		}
	}
	
	/**
	 * Trang thai cua Notify toggle
	 */
	public static boolean isNotifyEnabled (Context context) {
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences(
					"CleanAndroid", Context.MODE_PRIVATE);
			// Notifications default to off if no value is saved.
			return pref.getBoolean("notify_toggle", false);
		}
		return false;
	}
	
	/**
	 * @param context Context
	 * @param isShow boolean value
	 */
	public static void setAccessibilityDialogShown (Context context, boolean isShow) {
		if (context != null) {
			context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE)
				.edit()
				.putBoolean("is_show_accessibility_dialog", isShow)
				.commit();
		}
	}
	
	/**
	 * @param context Activity
	 */
	public static void hideKeyboard(Activity context) {
		if (context != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) context
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
			try {
				// Throws NullPointerException when no view has focus; that case is ignored.
				inputMethodManager.hideSoftInputFromWindow(context.getWindow()
						.getCurrentFocus().getWindowToken(), 0);
			} catch (NullPointerException e) {
			}
		}
	}
	
	/**
	 * get cpu temperature unit: 0: C, 1: F 
	 * @param context
	 */
	public static int getCpuTempUnit (Context context) {
		if (context != null) {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			// Defaults to 0, Celsius, when no unit has been saved.
			return pref.getInt("cpu_temp_unit", 0);
		}
		return 0;
	}
	
	/**
	 * set cpu temperature: 0: C, 1: F
	 * @param context
	 * @param unit
	 */
	public static void setCpuTempUnit (Context context, int unit) {
		if (context != null) {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			// No range check is done here, so the caller must pass 0 or 1 as described above.
			pref.edit().putInt("cpu_temp_unit", unit).commit();
		}
	}
	
	public static float celsiusToFahrenheit(float value) {
        // For example, 100 gives 212 and 37 gives 98.6.
        return (value * 9 / 5) + 32;
    }
	
	/**
	 * Compares calendar dates in the default time zone, not a 24-hour gap. For example, 23:59 and
	 * 00:01 the next day are different days.
	 */
	public static boolean isSameDay (long dayOne, long dayTwo) {
		try {
			// A new formatter is made per call, so no formatter state is shared between threads.
			SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMdd");
			// format(Object) accepts the long as a Number of milliseconds since the epoch.
			String dayOneStr = simpleDate.format(dayOne);
		    String dayTwoStr = simpleDate.format(dayTwo);

		    return dayOneStr.equals(dayTwoStr);
		} catch (Exception e) {
			return false;
		}
	}
	
	/**alternative way of checking screen on and off*/
	public static boolean isScreenOn2 (Context ctx) {
		// KITKAT_WATCH is API 20, the level where Display.getState is available.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
			DisplayManager dm = (DisplayManager) ctx.getSystemService(Context.DISPLAY_SERVICE);
	        for (Display display : dm.getDisplays()) {
	            int state = display.getState();
	            //maybe Display.STATE_ON, Display.STATE_UNKNOWN
	            if (state != Display.STATE_OFF) {
	                // Doze states are also not STATE_OFF, so one display in any state other than
	                // off is enough to return true.
	                return true;
	            }
	        }
	        // With no displays, or with every display off, the screen reads as off.
	        return false;
		} else {
			@SuppressWarnings("deprecation")
			android.os.PowerManager pm = (android.os.PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
			@SuppressWarnings("deprecation")
			boolean isScreenOn = pm.isScreenOn();
			return isScreenOn;
		}
	}
	
	public static float getBatteryPercent (Context ctx) {
		// Reads the sticky battery broadcast through the application context, so no receiver is
		// tied to the caller.
		Intent batteryStatus = ctx.getApplicationContext().registerReceiver(null, 
				new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		// -1 marks a missing extra, and the check below tests for it.
		int level = -1;
		int scale = -1;
		// Returned as 50 when the level or scale extra is missing.
		float percent = 50;
	    
	    level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
	    scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
	    
	    if (level != -1 && scale != -1) {
	    	// For example, level 37 with scale 100 gives 37.0.
	    	percent = ((float) level / (float) scale) * 100;
	    }
	    
	    return percent;
	}
	
	/**
	 * return 0 if user never use CpuCooler before
	 * @param ctx Context
	 * @return time in millis
	 */
	public static long getLastCpuCoolerTime (Context ctx) {
		return ctx.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE)
				.getLong("last_cpu_cooler_time", 0);
	}
	
	/**
	 * @param ctx
	 * @param value
	 */
	public static void setCanShowJunkReminder (Context ctx, boolean value) {
		if (ctx != null) {
			// Every write also records the current time, and canShowJunkReminder measures its
			// one-day window from it. Setting false therefore hides the reminder for about 24
			// hours.
			ctx.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE)
				.edit()
				.putBoolean("can_show_junk_reminder", value)
				.putLong("last_junk_file_reminder_time", System.currentTimeMillis())
				.commit();
		}
	}
	

	/**Reminder may show again once a day has passed since the flag was last set (a clean hides it for a day), else the saved flag decides*/
	public static boolean canShowJunkReminder (Context ctx) {
		if (ctx == null) {
			return false;
		}
		
		// 0 when never set, so the first call is past the one-day window and returns true.
		long lastJunkReminderTime = 0;
		if (ctx != null) {
			lastJunkReminderTime = ctx.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE)
					.getLong("last_junk_file_reminder_time", 0);
		}
		
		//show notify every one day: 24h
		if (System.currentTimeMillis() - lastJunkReminderTime > 24*60*60*1000) {
			//reset
			setCanShowJunkReminder(ctx, true);
			// The reset also records the current time, so for the next 24 hours the saved true
			// flag is what gets returned.
			return true;
		}
		
		if (ctx == null) {
			return true;
		}
		// Within a day of the last reminder, the saved flag decides, and it defaults to true.
		return ctx.getSharedPreferences
				("CleanAndroid", Context.MODE_PRIVATE)
				.getBoolean("can_show_junk_reminder", true);
	}
	
	public static boolean hasAppLockPattern (Context context) {
		// Any stored pattern counts as set, whatever its content; only a null result means no
		// pattern.
		return (haibison.android.lockpattern.utils.AlpSettings.Security.getPattern(context) != null);
	}
	
	public static boolean shouldHideAppLockTrack (Context context) {
		if (context != null) {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			return pref.getBoolean("app_lock_hide_track", false);
		}
		return false;
	}
	
	public static long getAppLockDelayTime (Context context) {
		if (context != null) {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			// -1 is the default and is shown as "until screen off" by formatDelayTime.
			return pref.getLong("app_lock_delay_time", -1L);
		}
		return -1;
	}
	
	public static String formatDelayTime (Context context, long delayValue) {
		if (context == null) {
			return "";
		}
		
		String result = "";
		// The value is in seconds. For example, 45 gives "45s" and 90 gives "1min", since the
		// division truncates. Other negative values give "".
		if (delayValue == -1) {
			result = context.getString(R.string.until_screen_off);
		} else if (delayValue == 0) {
			result = context.getString(R.string.never);
		} else if (delayValue > 0 && delayValue < 60) {
			result = delayValue + "s";
		} else if (delayValue >= 60) {
			result = (delayValue/60) + "min";
		}
		
		return result;
	}
	
	
	/**
     * Performs a short burst of haptic feedback on the view.
     */
    public static void hapticFeedbackBurst (View view) {
    	if (view == null) {
    		return;
    	}
        // Android does not have support for "pulse" vibration
        // so we need to take matters into our own hands.
        for(int i = 1; i <= 6; i++){
            // Six pulses, 50 ms apart, from 50 to 300 ms. The Handler posts to the calling
            // thread's Looper, so this must run on a thread that has one.
            new Handler().postDelayed(new HapticFeedbackRunnable(view), i*50);
        }
    }
    
    
    /**
     * @param context Context
     * @return Locale
     */
    public static Locale getSavedLocale(Context context) {
		if (context == null) {
			return null;
		}
		try {
			SharedPreferences pref = context.getSharedPreferences("CleanAndroid",
					Context.MODE_PRIVATE);
			// A null result means no language was chosen, either "DEFAULT" or empty, and the
			// system locale should be used.
			String language = pref.getString("language_locale", "DEFAULT");
			
			if (TextUtils.isEmpty(language) || language.equalsIgnoreCase("DEFAULT")) {
				return null;
			} else {
				// An empty country gives a Locale with only a language.
				String country = pref.getString("language_country", "");
				return new Locale(language, country);
			}
		} catch(Exception ex) { //read crash :(
			return null;
		}
    }
    
    /**
     * @param context Context
     * @return Locale
     */
    public static Locale getCurrentLocale(Context context) {
    	Locale locale = Locale.getDefault(); //default
    	if (context == null) {
    		return locale;
    	}
    	
    	try {
    		// Falls back to Locale.getDefault() if the configuration cannot be read.
    		locale = context.getResources().getConfiguration().locale;
    	} catch(Exception ex) {
    	}
    	return locale;
    }
    
    /** The device's own locale, which the saved language in BaseActivity does not override. */
    public static Locale getSystemLocale(Context context) {
    	// Resources.getSystem() holds only framework resources and the system configuration, so no
    	// app-level locale change affects it.
    	return Resources.getSystem().getConfiguration().locale;
    }

    /** Shakes the view sideways, as after a wrong pattern. */
    public static void shakeView(View view) {
    	// Moves the view on the x axis only, from 0 to 10 pixels. A null view is not guarded.
    	TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
    	shake.setDuration(500);
    	// CycleInterpolator(5) repeats the move back and forth five times within the 500 ms, about
    	// 100 ms per cycle.
    	shake.setInterpolator(new CycleInterpolator(5));
    	view.startAnimation(shake);
    }

    public static long getLastScanTime(Context context) {
    	return context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).getLong("last_scan_time", 0);
    }

    public static long getLastCleanTime(Context context) {
    	// This key differs from is_clean_complete. setCleanComplete writes only the flag, not this
    	// time.
    	return context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).getLong("clean_complete_last_time", 0);
    }

    /** True when the last clean finished more than 5 minutes ago, like isScanExpired. */
    public static boolean isCleanResultExpired(Context context) {
    	return System.currentTimeMillis() - getLastCleanTime(context) > 5*60*1000;
    }

    public static void requestAd (Context context, final int requestType) {
    	// Only forwards the request type to the AdCache singleton for this context.
    	AdCache.getInstance(context).load(requestType);
	}
    
    /**
     * @param base MB
     * @param ratio
     * @return value in byte
     */
    public static long randomMemoryValue (int base, int ratio) {
    	Random rand = new Random();
    	// The truncating cast keeps the extra value in [0, ratio). For example, base 100 and ratio
    	// 50 give 100 to 149 MB.
    	int result = base + (int)(rand.nextFloat() * ratio);
    	long randomMb = SizeUtils.mbToBytes(result);
    	
    	// Adds 0 to 1023 whole KiB, so the result is not a round MB value.
    	long randomKb = 1024*(rand.nextInt(1024));
    	// The KiB part adds at most 1024 * 1023 = 1047552 bytes on top of the whole MB value.
    	return randomMb + randomKb;
    }
    
}
