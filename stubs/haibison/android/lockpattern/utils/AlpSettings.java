// Stands in for haibison android-lockpattern's AlpSettings: the library's SharedPreferences, and its Display and Security settings read from them.
package haibison.android.lockpattern.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class AlpSettings {
	public static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("haibison.android.lockpattern", Context.MODE_PRIVATE);
	}

	public static final class Display {
		public static boolean isStealthMode(Context context) {
			return prefs(context).getBoolean("alp_42447968_pkey_display_stealth_mode", false);
		}

		public static int getMaxRetries(Context context, int defaultValue) {
			return prefs(context).getInt("alp_42447968_pkey_display_max_retries", defaultValue);
		}

		public static int getMaxRetries(Context context) {
			return getMaxRetries(context, 5);
		}

		public static int getMinWiredDots(Context context) {
			return prefs(context).getInt("alp_42447968_pkey_display_min_wired_dots", 4);
		}

		public static int getCaptchaWiredDots(Context context) {
			return prefs(context).getInt("alp_42447968_pkey_display_captcha_wired_dots", 4);
		}
	}

	// The saved pattern lives in the library's preferences.
	public static final class Security {
		private static final String PATTERN = "alp_42447968_pkey_sys_pattern";

		public static boolean isAutoSavePattern(Context context) {
			return prefs(context).getBoolean("alp_42447968_pkey_sys_auto_save_pattern", false);
		}

		public static char[] getPattern(Context context) {
			String pattern = prefs(context).getString(PATTERN, null);
			return pattern == null ? null : pattern.toCharArray();
		}

		public static void setPattern(Context context, char[] pattern) {
			prefs(context).edit().putString(PATTERN, pattern == null ? null : new String(pattern)).commit();
		}

		public static char[] getEncrypterClass(Context context) {
			String name = prefs(context).getString("alp_42447968_pkey_sys_encrypter_class", null);
			return name == null ? null : name.toCharArray();
		}
	}
}
