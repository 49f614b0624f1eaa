// Stand-in for the Facebook Audience Network native ad: the type only; no ad is ever filled, so none is created.
package com.facebook.ads;

import android.view.View;

import java.util.List;

/**
 * This class is abstract here, with no constructor and no loadAd, unlike the Audience Network
 * class, which is concrete and built from a context and a placement id.
 */
public abstract class NativeAd {
	public abstract String getAdTitle();

	public abstract String getAdBody();

	public abstract String getAdSubtitle();

	public abstract String getAdSocialContext();

	public abstract String getAdCallToAction();

	public abstract Image getAdIcon();

	public abstract Image getAdCoverImage();

	public abstract boolean isAdLoaded();

	public abstract void registerViewForInteraction(View view);

	public abstract void registerViewForInteraction(View view, List views);

	public abstract void unregisterView();

	public abstract void setOnTouchListener(View.OnTouchListener listener);

	public abstract static class Image {
		public abstract String getUrl();

		public abstract int getWidth();

		public abstract int getHeight();
	}
}
