/*
 * Parcelable creator for AppBean. It rebuilds one bean through the parcel constructor and
 * allocates typed arrays of the requested size.
 */
package com.fast.phone.booster.star.cleaner.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AppBeanCreator implements Parcelable.Creator<AppBean> {
    public final AppBean createFromParcel(Parcel parcel) {
        return new AppBean(parcel);
    }

    public final AppBean[] newArray(int size) {
        return new AppBean[size];
    }
}
