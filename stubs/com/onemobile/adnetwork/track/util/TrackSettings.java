// Stand-in for the onemobile ad network's tracking settings: takes the track info, sends nothing.
package com.onemobile.adnetwork.track.util;

import android.content.Context;

public final class TrackSettings {
	private static final TrackSettings INSTANCE = new TrackSettings();

	public static TrackSettings getInstance(Context context) {
		return INSTANCE;
	}

	public void setTrackInfo(Object trackInfo) {
	}
}
