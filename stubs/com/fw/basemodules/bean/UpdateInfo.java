// Stands in for the maker SDK's update description (read from the backend's answer by UpdateManager).
package com.fw.basemodules.bean;

public class UpdateInfo {
	public String downloadUrl;
	public int versionCode;
	public boolean forceInstall;
	public String versionName;
	public String apkSize;
	public String updateTime;
	public String whatsNew;
}
