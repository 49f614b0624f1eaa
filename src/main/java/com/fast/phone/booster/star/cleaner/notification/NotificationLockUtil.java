/*
 * Tells whether the user can see a posted notice right now, based on screen and keyguard state.
 */
package com.fast.phone.booster.star.cleaner.notification;

import android.app.KeyguardManager;
import android.content.Context;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;

public final class NotificationLockUtil {
	/**
	 * A notice is ready to be seen when the screen is on and not locked.
	 */
	public static boolean isNotificationReady(Context context) {
		KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		// A missing KeyguardManager counts as unlocked.
		return AppUtils.isScreenOn2(context) && (keyguard == null || !keyguard.inKeyguardRestrictedInputMode());
	}
}
