/*
 * Plain holder for one app's details, filled by AppsManagerUtils.loadAppBean and passed between
 * components as a Parcelable.
 */
package com.fast.phone.booster.star.cleaner.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One installed app, as stored in the apps table: sizeText and lastModified are shown as they are,
 * size and lastModifiedValue are the raw numbers. appType: 0 this app, 1 user app, 2 system app.
 */
public class AppBean implements Parcelable {
	/**
	 * Creator that Android's parcel reading looks up by this exact field name.
	 */
	public static final Parcelable.Creator<AppBean> CREATOR = new AppBeanCreator();
	public String packageName;
	public String name;
	public String version;
	public String sizeText;
	public long size;
	public String lastModified;
	public long lastModifiedValue;
	public String apkPath;
	public int appType;

	public AppBean() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. A new field must go in the
	 * same position in both methods, or every later value shifts.
	 */
	AppBean(Parcel parcel) {
		packageName = parcel.readString();
		name = parcel.readString();
		version = parcel.readString();
		sizeText = parcel.readString();
		size = parcel.readLong();
		lastModified = parcel.readString();
		lastModifiedValue = parcel.readLong();
		apkPath = parcel.readString();
		appType = parcel.readInt();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(packageName);
		parcel.writeString(name);
		parcel.writeString(version);
		parcel.writeString(sizeText);
		parcel.writeLong(size);
		parcel.writeString(lastModified);
		parcel.writeLong(lastModifiedValue);
		parcel.writeString(apkPath);
		parcel.writeInt(appType);
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags are set.
		return 0;
	}
}
