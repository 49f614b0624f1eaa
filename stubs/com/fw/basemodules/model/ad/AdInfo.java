// Stand-in for the maker SDK's ad info record (what an ad report sends).
package com.fw.basemodules.model.ad;

public class AdInfo {
	public String placement;
	public String adType;
	public String callToAction;
	public String slotGroup;
	public String slotKey;
	public int slotIndex;
}
