// Stands in for haibison android-lockpattern's Prefs (obfuscated a.a_2): the library's SharedPreferences.
package haibison.android.lockpattern.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
	public static SharedPreferences a(Context context) {
		return context.getSharedPreferences("haibison.android.lockpattern", Context.MODE_PRIVATE);
	}
}
