// Stand-in for the onemobile ad network's app-info interface, implemented by the Application.
package com.onemobile.adnetwork.utils;

public interface AppBaseInfo {
	String getTokenStr();
}
