// Stand-in for the ad SDK's resource class: its one drawable used by the app, a placeholder in stubs/res.
package com.uugof;

public final class R {
	public static final class drawable {
		public static final int common_google_signin_btn_icon_light = com.fw.basemodules.R.drawable.common_google_signin_btn_icon_light;
	}
}
