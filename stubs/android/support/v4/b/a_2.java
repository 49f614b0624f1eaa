// Stands in for the obfuscated v4 ContextCompat: hands on to the real one.
package android.support.v4.b;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class a_2 {
	public static Drawable a(Context context, int id) {
		return ContextCompat.getDrawable(context, id);
	}

	public static int b(Context context, int id) {
		return ContextCompat.getColor(context, id);
	}
}
