// Stands in for the obfuscated Picasso Target, trimmed to loaded/failed.
package com.f.a;

import android.graphics.Bitmap;

public interface bl {
	void a(Bitmap bitmap);

	void a();
}
