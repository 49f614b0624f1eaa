// Stands in for Fabric (crash reporting): takes the kits and sends nothing.
package c.a.a.a;

import android.content.Context;

public final class f_2 {
	public static void a(Context context, com.b.a.a_2... kits) {
	}
}
