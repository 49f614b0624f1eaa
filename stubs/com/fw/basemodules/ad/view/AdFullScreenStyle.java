// Stand-in for the maker SDK's full-screen native ad card: inflates its card; the app binds the parts through these fields.
package com.fw.basemodules.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fw.basemodules.R;
import com.fw.basemodules.view.RobotoTextView;
import com.fw.basemodules.view.ShimmerFrameLayout;

public class AdFullScreenStyle extends RelativeLayout {
	public RelativeLayout rootLayout;
	public RelativeLayout adLayout;
	public RelativeLayout cardBgLayout;
	public ViewGroup imageLayout;
	public ViewGroup adDetail;
	public ImageView image1;
	public ImageView image2;
	public ImageView background;
	public ImageView adIcon;
	public View imageBg;
	public View adTag;
	public View cardBg;
	public TextView title;
	public TextView summary;
	public RobotoTextView adOpen;
	public ShimmerFrameLayout adOpenLayout;
	public boolean delayedTaskEnabled;

	public AdFullScreenStyle(Context context, AttributeSet attrs) {
		this(context, attrs, R.layout.ad_full_screen_style);
	}

	AdFullScreenStyle(Context context, AttributeSet attrs, int layout) {
		super(context, attrs);
		inflate(context, layout, this);
	}
}
