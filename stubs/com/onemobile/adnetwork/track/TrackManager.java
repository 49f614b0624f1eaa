// Stand-in for the onemobile ad network's tracker: takes the call, sends nothing.
package com.onemobile.adnetwork.track;

import android.content.Context;

public final class TrackManager {
	public static void init(Context context, Object trackInfoProvider) {
	}
}
