/*
 * Groups stateless helpers of two kinds. Some ask the package manager directly, for app details,
 * default handlers and labels, and to launch or uninstall an app. Others read or update rows of
 * the apps table through its content provider. The set builders always return a new HashSet that
 * callers may change. loadAppBean, getAppLabel, isManagedApp and the table queries catch their
 * failures and return null, false or an empty set.
 */
package com.fast.phone.booster.star.cleaner.appsmanager;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.fast.phone.booster.star.cleaner.bean.AppBean;
import com.fast.phone.booster.star.cleaner.model.AppsProvider;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationUtils;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

/**
 * Package helpers and queries on the apps table (AppsProvider).
 */
public final class AppsManagerUtils {
	// Apps that hold private content, offered first in the app locker.
	private static final String[] PRIVACY_APPS = {"com.whatsapp", "com.facebook.katana", "com.facebook.orca",
			"com.instagram.android", "com.snapchat.android", "com.twitter.android", "org.telegram.messenger",
			"com.tencent.mm", "jp.naver.line.android", "com.viber.voip", "com.skype.raider", "com.google.android.gm",
			"com.google.android.apps.photos", "com.google.android.apps.messaging", "com.android.vending",
			"com.android.settings"};

	/**
	 * Null when the package cannot be read. appType follows the apps table: 0 this app, 1 user app,
	 * 2 system app.
	 */
	public static AppBean loadAppBean(Context context, String packageName) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(packageName, 0);
			AppBean bean = new AppBean();
			bean.packageName = packageName;
			bean.name = info.applicationInfo.loadLabel(pm).toString();
			bean.version = info.versionName;
			bean.apkPath = info.applicationInfo.sourceDir;
			// Size and date are taken from the file at sourceDir only.
			File apk = new File(bean.apkPath);
			bean.size = apk.length();
			bean.sizeText = AppUtils.formatSize(bean.size);
			bean.lastModifiedValue = apk.lastModified();
			bean.lastModified = AppUtils.formatDate(bean.lastModifiedValue);
			// This app counts as 0 even when it carries the system flag. For example, another
			// package with FLAG_SYSTEM gives 2, and anything else gives 1.
			bean.appType = packageName.equalsIgnoreCase(context.getPackageName()) ? 0
					: (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? 2 : 1;
			return bean;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Apps a boost must never stop: this app, the launcher, the keyboard, the dialer and the system UI.
	 */
	public static HashSet<String> getDefaultIgnoreList(Context context) {
		HashSet<String> set = new HashSet<String>();
		set.add(context.getPackageName());
		set.add("com.android.systemui");
		// Home and dialer are found by resolving their intents, so whichever app the device uses
		// by default is kept.
		addResolved(context, set, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
		addResolved(context, set, new Intent(Intent.ACTION_DIAL));
		// The setting holds a component such as "pkg.ime/.Service", and the part before the slash,
		// "pkg.ime", is the package. A value without a slash is ignored.
		String ime = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
		if (!TextUtils.isEmpty(ime) && ime.contains("/")) {
			set.add(ime.substring(0, ime.indexOf('/')));
		}
		return set;
	}

	/**
	 * The privacy apps above plus the device's own messages, gallery, contacts and mail apps.
	 */
	public static HashSet<String> getRecommendedLockApps(Context context) {
		HashSet<String> set = new HashSet<String>();
		// The fixed list goes in whether or not those apps are installed. The set drops any
		// duplicates found again by the intents below.
		for (String packageName : PRIVACY_APPS) {
			set.add(packageName);
		}
		addResolved(context, set, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")));
		addResolved(context, set, new Intent(Intent.ACTION_VIEW).setType("image/*"));
		addResolved(context, set, new Intent(Intent.ACTION_VIEW, Uri.parse("content://contacts/people")));
		addResolved(context, set, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
		return set;
	}

	// Adds the package that handles intent by default; "android" is the chooser, not an app.
	private static void addResolved(Context context, Set<String> set, Intent intent) {
		ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (info != null && info.activityInfo != null && !"android".equals(info.activityInfo.packageName)) {
			set.add(info.activityInfo.packageName);
		}
	}

	/**
	 * Installed apps recommended for locking.
	 */
	public static HashSet<String> getLockablePackages(Context context) {
		// Values are bound as strings: "1" for recommended and "0" for still installed.
		return queryPackages(context, "APP_IS_RECOMMENDED_LOCK = ? AND APP_IS_UNINSTALL = ?", "1", "0");
	}

	/**
	 * Installed apps locked by the app locker; never null.
	 */
	public static HashSet<String> getLockedApps(Context context) {
		return queryPackages(context, "APP_IS_LOCKED = ? AND APP_IS_UNINSTALL = ?", "1", "0");
	}

	private static HashSet<String> queryPackages(Context context, String selection, String... args) {
		HashSet<String> set = new HashSet<String>();
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(AppsProvider.contentUri, new String[]{"PACKAGE_NAME"}, selection, args, null);
			// A null cursor leaves the set empty. An exception mid-read keeps what was read so
			// far.
			while (cursor != null && cursor.moveToNext()) {
				set.add(cursor.getString(0));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed on every path, including after an exception.
			if (cursor != null) {
				cursor.close();
			}
		}
		return set;
	}

	/**
	 * Marks the listed packages' rows for notification interception; no rows are added.
	 */
	public static void saveNotificationWhiteList(Context context, JSONArray packageNames) {
		ContentValues values = new ContentValues();
		values.put("APP_IS_INTERCEPT_NOTIFICATION", 1);
		// Empty entries are skipped, and a package with no row in the table changes nothing.
		for (int i = 0; i < packageNames.length(); i++) {
			String packageName = packageNames.optString(i);
			if (!TextUtils.isEmpty(packageName)) {
				context.getContentResolver().update(AppsProvider.contentUri, values, "PACKAGE_NAME=?", new String[]{packageName});
			}
		}
	}

	/**
	 * A newly installed app is intercepted when it is on the notification white list.
	 */
	public static boolean shouldInterceptNotification(Context context, String packageName) {
		Set<String> whiteList = NotificationUtils.getWhiteList(context);
		// A null white list counts as empty.
		return whiteList != null && whiteList.contains(packageName);
	}

	/**
	 * True when the app's notifications are collected (APP_IS_INTERCEPT_NOTIFICATION = 1).
	 */
	public static boolean isManagedApp(Context context, String packageName) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(AppsProvider.contentUri, new String[]{"_id"},
					"PACKAGE_NAME = ? AND APP_IS_INTERCEPT_NOTIFICATION = ?", new String[]{packageName, "1"}, null);
			// Only existence matters, so more than one matching row still gives true. The finally
			// block closes the cursor after the return value is taken.
			return cursor != null && cursor.getCount() > 0;
		} catch (Exception e) {
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * The app's label, or null when the package cannot be read.
	 */
	public static String getAppLabel(Context context, String packageName) {
		try {
			PackageManager pm = context.getPackageManager();
			return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
		} catch (Exception e) {
			return null;
		}
	}

	public static void openApp(Context context, String packageName) {
		// Apps without a launcher entry give no intent, and then nothing happens.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			// NEW_TASK lets a context that is not an activity start the app.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public static void uninstallApp(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
		// The system's uninstall prompt, not this code, removes the app. NEW_TASK lets any context
		// start it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
