// Stands in for haibison android-lockpattern's R.string (obfuscated f_2): the preference keys the code names, aliased to the app's strings.
package haibison.android.lockpattern;

import com.phone.star.clean.R;

public final class f_2 {
	public static final int alp_42447968_pkey_sys_auto_save_pattern = R.string.alp_42447968_pkey_sys_auto_save_pattern;
	public static final int alp_42447968_pkey_display_max_retries = R.string.alp_42447968_pkey_display_max_retries;
}
