// Stands in for the obfuscated v4 DrawableCompat: hands on to the real one.
package android.support.v4.c.a;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class a_2 {
	public static Drawable f(Drawable drawable) {
		return DrawableCompat.wrap(drawable);
	}

	public static void a(Drawable drawable, ColorStateList tint) {
		DrawableCompat.setTintList(drawable, tint);
	}
}
