// Stands in for haibison android-lockpattern's Settings.Security (obfuscated a.c_2): the saved pattern lives in the library's preferences.
package haibison.android.lockpattern.a;

import android.content.Context;

public final class c_2 {
	private static final String PATTERN = "alp_42447968_pkey_sys_pattern";

	public static boolean a(Context context) {
		return a_2.a(context).getBoolean("alp_42447968_pkey_sys_auto_save_pattern", false);
	}

	public static char[] b(Context context) {
		String pattern = a_2.a(context).getString(PATTERN, null);
		return pattern == null ? null : pattern.toCharArray();
	}

	public static void a(Context context, char[] pattern) {
		a_2.a(context).edit().putString(PATTERN, pattern == null ? null : new String(pattern)).commit();
	}

	public static char[] c(Context context) {
		String name = a_2.a(context).getString("alp_42447968_pkey_sys_encrypter_class", null);
		return name == null ? null : name.toCharArray();
	}
}
