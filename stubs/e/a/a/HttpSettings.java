// Stands in for the global set-up of the maker's HTTP library: keeps the locale sent with each request.
package e.a.a;

import android.content.Context;

public final class HttpSettings {
	public static String locale;

	public static void init(Context context, String appVersionCode, String appLocale) {
		locale = appLocale;
	}
}
