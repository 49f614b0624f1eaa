// Stands in for haibison android-lockpattern's Settings.Display (obfuscated a.b_2), read from the library's preferences.
package haibison.android.lockpattern.a;

import android.content.Context;

public final class b_2 {
	public static boolean a(Context context) {
		return a_2.a(context).getBoolean("alp_42447968_pkey_display_stealth_mode", false);
	}

	public static int a(Context context, int defaultValue) {
		return a_2.a(context).getInt("alp_42447968_pkey_display_max_retries", defaultValue);
	}

	public static int b(Context context) {
		return a(context, 5);
	}

	public static int c(Context context) {
		return a_2.a(context).getInt("alp_42447968_pkey_display_min_wired_dots", 4);
	}

	public static int d(Context context) {
		return a_2.a(context).getInt("alp_42447968_pkey_display_captcha_wired_dots", 4);
	}
}
