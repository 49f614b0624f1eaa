// Stands in for the maker SDK's track-info source handed to the ad network tracker (which sends nothing).
package com.fw.basemodules;

public final class TrackInfoProvider {
	public TrackInfoProvider(BaseModules modules) {
	}
}
