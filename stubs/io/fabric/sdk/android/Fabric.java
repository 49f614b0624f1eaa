// Stands in for Fabric (crash reporting): takes the kits and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
	/**
	 * Fabric's own with returns the Fabric instance, but this one returns nothing.
	 */
	public static void with(Context context, Kit... kits) {
	}
}
