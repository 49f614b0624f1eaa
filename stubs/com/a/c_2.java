// Stands in for the attribution SDK's facade (tracking): takes the calls and sends nothing.
package com.a;

import android.content.Context;

public final class c_2 {
	public static void setDevKey(String devKey) {
	}

	public static void sendTracking(Context context) {
	}
}
