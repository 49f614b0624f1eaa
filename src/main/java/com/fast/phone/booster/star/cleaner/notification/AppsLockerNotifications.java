/*
 * Builds the RemoteViews for the app-locker notification in a small or a large layout; both get
 * the same title, big icon and button text, and the large one also shows icons of up to four
 * locked apps. Only the large layout can return null, so callers must handle that.
 */
package com.fast.phone.booster.star.cleaner.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerUtils;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.phone.star.clean.R;

import java.util.HashSet;
import java.util.Iterator;

public final class AppsLockerNotifications {
	public static RemoteViews buildViews(Context context, boolean isSmall) {
		RemoteViews views = null;
		if (isSmall) {
			views = new RemoteViews(context.getPackageName(), R.layout.notify_layout_apps_locker_small);
		} else {
			views = new RemoteViews(context.getPackageName(), R.layout.notify_layout_apps_locker);
		}
		views.setTextViewText(R.id.title, context.getString(R.string.apps_locker_notification_title_1));
		views.setImageViewResource(R.id.icon_big, R.drawable.ic_notify_apps_locker);
		views.setTextViewText(R.id.button, context.getString(R.string.lock));

		if (!isSmall) {
			HashSet<String> lockedPkgs = AppsManagerUtils.getLockedApps(context);
			// The large layout needs at least four app icons
			if (lockedPkgs.size() < 4 || Build.VERSION.SDK_INT < 15) {
				// Returning null before any icon is set tells the caller the large layout cannot
				// be used.
				return null;
			}
			// i is the next icon slot (1 to 4) and grows only when an icon was found, so packages
			// without one are skipped and slots fill without gaps; the loop ends after slot 4 or
			// when the set runs out.
			int i = 1;
			for (Iterator<String> itr = lockedPkgs.iterator(); itr.hasNext() && i < 5; ) {
				String pkgName = itr.next();
				Drawable icon = AppUtils.getAppIcon(context, pkgName);
				if (icon != null) {
					Bitmap bm = AppUtils.drawableToBitmap(icon);
					switch (i) {
						case 1:
							views.setImageViewBitmap(R.id.app_icon_1, bm);
							break;
						case 2:
							views.setImageViewBitmap(R.id.app_icon_2, bm);
							break;
						case 3:
							views.setImageViewBitmap(R.id.app_icon_3, bm);
							break;
						case 4:
							views.setImageViewBitmap(R.id.app_icon_4, bm);
							break;
						default:
							break;
					}
					i++;
				}
			}
		}
		return views;
	}
}
