/*
 * Builds a pattern lock screen as a window view over another app, with a pattern view, two native
 * ad areas and back/home handling. The constructor reads the lock settings, inflates and sizes the
 * layout and wraps it in a KeyAwareLayout held in overlayView; it does not add the window itself.
 * TopAdListener and BottomAdListener store responses in topAd and bottomAd and call showTopAd or
 * showBottomAd. checkPattern starts a PatternVerifyTask for a drawn pattern, and finishUnlock
 * dismisses the overlay, sends message 2 with the package name to handler and posts an
 * AppLockEvent. dismiss is the shared teardown for every exit path.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.fast.phone.booster.star.cleaner.activity.LockPatternActivity;
import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerUtils;
import com.fast.phone.booster.star.cleaner.bean.LockRecord;
import com.fast.phone.booster.star.cleaner.event.AppLockEvent;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fw.basemodules.ad.loader.AdCache;
import com.fw.basemodules.ad.display.AdShower;
import com.fw.basemodules.ad.view.AdListTopStyle;
import com.fw.basemodules.view.BalloonsView;
import com.fw.basemodules.view.CircleImageView;
import com.phone.star.clean.R;
import com.squareup.picasso.AppIconPicasso;

import de.greenrobot.event.EventBus;

import haibison.android.lockpattern.widget.LockPatternView;

import java.util.List;

public final class LockPatternOverlay {

	/**
	 * Every extra key below is this activity class name plus a suffix, e.g. the class name
	 * followed by ".PATTERN".
	 */
	private static final String ACTIVITY_PREFIX = LockPatternActivity.class.getName();

	public static final String EXTRA_CREATE_PATTERN = ACTIVITY_PREFIX + ".CREATE_PATTERN";
	public static final String EXTRA_COMPARE_PATTERN = ACTIVITY_PREFIX + ".COMPARE_PATTERN";
	public static final String EXTRA_VERIFY_CAPTCHA = ACTIVITY_PREFIX + ".VERIFY_CAPTCHA";
	public static final String EXTRA_RETRY_COUNT = ACTIVITY_PREFIX + ".RETRY_COUNT";
	public static final String EXTRA_THEME = ACTIVITY_PREFIX + ".THEME";
	public static final String EXTRA_PATTERN = ACTIVITY_PREFIX + ".PATTERN";
	public static final String EXTRA_RESULT_RECEIVER = ACTIVITY_PREFIX + ".RESULT_RECEIVER";

	public static final String EXTRA_PENDING_INTENT_OK = ACTIVITY_PREFIX + ".PENDING_INTENT_OK";
	public static final String EXTRA_PENDING_INTENT_CANCELLED = ACTIVITY_PREFIX + ".PENDING_INTENT_CANCELLED";
	public static final String EXTRA_PENDING_INTENT_FORGOT_PATTERN = ACTIVITY_PREFIX + ".PENDING_INTENT_FORGOT_PATTERN";

	public static final String EXTRA_LOCK_PKG_NAME = ACTIVITY_PREFIX + ".LOCK_PKG_NAME";

	public Context context;
	public WindowManager windowManager;
	public RelativeLayout overlayView;
	/**
	 * Window parameters built in the constructor; width and height keep the MATCH_PARENT defaults
	 * of the no-argument constructor.
	 */
	public WindowManager.LayoutParams layoutParams;

	private LayoutInflater inflater;
	private int maxRetries;
	private int captchaWiredDots;
	private boolean autoSavePattern;
	int minWires;
	/**
	 * Pattern handed in by the caller and kept as the array reference it was given.
	 */
	char[] password;
	final Runnable resetRunnable = new ResetPatternRunnable(this);
	Intent resultIntent;
	/**
	 * Guards dismiss: removeView runs only while this is true, and dismiss resets it to false.
	 * Nothing in this class sets it to true.
	 */
	public boolean overlayShown;

	// UI elements
	public LockPatternView patternView;
	private LinearLayout backButtonLayout;
	private RelativeLayout patternLayout;
	public TextView infoText;
	TextView errorText;
	private LinearLayout appLauncherLayout;
	private LinearLayout appInfoLayout;
	public ImageView appIcon;
	public TextView appNameText;
	public String packageName;
	public AdListTopStyle topAdView;
	TextView adFlagText;
	NativeAd topNativeAd;
	public RelativeLayout topAdContainer;
	NativeAd bottomNativeAd;
	private CircleImageView topAdImage;
	private LinearLayout toolbarLayout;
	public ImageView toolbarAppIcon;
	public TextView toolbarAppName;
	/**
	 * finishUnlock stores attemptCount + 1 in the LockRecord, e.g. 0 gives a count of 1.
	 */
	int attemptCount = 0;
	public AdCache adLoader;
	private LinearLayout eggContainer;
	private BalloonsView balloonsView;
	View progressBar;
	private LinearLayout createStepLayout;
	private ImageView stepNumberView;
	/**
	 * Set to 0 in the constructor; the info text falls back to the unlock prompt for any value
	 * other than 1.
	 */
	int stage;

	private com.fw.basemodules.callback.AdListener eggListener = new OverlayEggListener(this);

	public com.fw.basemodules.ad.loader.AdResponse topAd;
	public com.fw.basemodules.ad.loader.AdResponse bottomAd;

	/**
	 * Both ids start empty and are filled by the first ad config the matching listener receives; a
	 * non-empty id is never replaced.
	 */
	public String topAdId = "";
	public String bottomAdId = "";

	/**
	 * Reads the settings, loads the optional encrypter, prepares the window parameters and builds
	 * the whole view tree. Listener fields such as lockListener are already set when this body
	 * runs, because field initializers run first.
	 */
	public LockPatternOverlay(Context context, WindowManager windowManager, char[] password) {
		this.context = context;
		this.windowManager = windowManager;
		this.overlayShown = false;
		this.password = password;

		// Retry, wired-dot, auto-save, captcha and stealth values all come from AlpSettings for
		// this context.
		this.maxRetries = haibison.android.lockpattern.utils.AlpSettings.Display.getMaxRetries(this.context);
		this.minWires = haibison.android.lockpattern.utils.AlpSettings.Display.getMinWiredDots(this.context);
		this.autoSavePattern = haibison.android.lockpattern.utils.AlpSettings.Security.isAutoSavePattern(this.context);
		this.captchaWiredDots = haibison.android.lockpattern.utils.AlpSettings.Display.getCaptchaWiredDots(this.context);
		this.stealthMode = haibison.android.lockpattern.utils.AlpSettings.Display.isStealthMode(this.context);

		char[] encrypterClass = haibison.android.lockpattern.utils.AlpSettings.Security.getEncrypterClass(this.context);

		// When this is null no encrypter is created. Otherwise the named class is loaded and
		// instantiated, and any failure is rethrown as InvalidEncrypterException.
		if (encrypterClass != null) {
			try {

				ClassLoader loader = this.context.getClassLoader();

				// Passing false delays static initialization of the loaded class until
				// newInstance, which needs an accessible no-argument constructor.
				this.encrypter = (haibison.android.lockpattern.utils.IEncrypter) Class.forName(new String(encrypterClass), false, loader)
						.newInstance();
			} catch (Throwable t) {
				throw new haibison.android.lockpattern.utils.InvalidEncrypterException();
			}
		}

		// A fresh, empty result intent for every overlay.
		this.resultIntent = new Intent();
		this.overlayView = null;

		DisplayMetrics displaymetrics = new DisplayMetrics();
		this.windowManager.getDefaultDisplay().getMetrics(displaymetrics);

		this.layoutParams = new WindowManager.LayoutParams();
		// From KITKAT on the window uses TYPE_TOAST; older releases use TYPE_SYSTEM_ALERT.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			this.layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		} else {
			this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		}
		// RGBA_8888 gives the window a translucent-capable pixel format for the layout's
		// backgrounds.
		this.layoutParams.format = PixelFormat.RGBA_8888;
		this.layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

		inflater = LayoutInflater.from(this.context);
		View overlayContent = inflater.inflate(R.layout.activity_lock_pattern, null, false);
		overlayContent.setOnKeyListener(new BackKeyListener(this));

		CharSequence infoTextSaved = null;

		LockPatternView.DisplayMode patternViewModeSaved = null;

		List patternViewSaved = null;

		if (this.infoText != null)
			infoTextSaved = this.infoText.getText();

		if (this.patternView != null) {
			patternViewModeSaved = this.patternView.getDisplayMode();
		}

		if (this.patternView != null)
			patternViewSaved = this.patternView.getPattern();

		// stage must be reset before the info text is chosen further down.
		this.stage = 0;

		this.infoText = (TextView) overlayContent.findViewById(R.id.alp_42447968_textview_info);
		this.patternView = (LockPatternView) overlayContent.findViewById(R.id.alp_42447968_view_lock_pattern);
		this.backButtonLayout = (LinearLayout) overlayContent.findViewById(R.id.bottom_back);
		this.patternLayout = (RelativeLayout) overlayContent.findViewById(R.id.pattern_view_layout);
		this.errorText = (TextView) overlayContent.findViewById(R.id.error_text);
		// Whether the drawn track is hidden is taken from AppUtils for this context.
		this.patternView.hideTrack = AppUtils.shouldHideAppLockTrack(context);
		this.appLauncherLayout = (LinearLayout) overlayContent.findViewById(R.id.pattern_app_launcher_layout);
		this.appInfoLayout = (LinearLayout) overlayContent.findViewById(R.id.pattern_app_info_layout);
		this.appIcon = (ImageView) overlayContent.findViewById(R.id.pattern_app_icon);
		this.appNameText = (TextView) overlayContent.findViewById(R.id.pattern_app_name);

		// top ad
		this.topAdView = (AdListTopStyle) overlayContent.findViewById(R.id.ad_layout);
		// The top ad view is restyled in code: full width, fixed height, padding, background,
		// two-line ellipsized flag text and a custom action button background.
		RelativeLayout container = (RelativeLayout) topAdView.findViewById(R.id.root);
		ImageView adIcon = (ImageView) topAdView.findViewById(R.id.ad_icon);
		this.adFlagText = (TextView) topAdView.findViewById(R.id.ad_flag);
		TextView adTitle = (TextView) topAdView.findViewById(R.id.ad_title);
		TextView adAction = (TextView) topAdView.findViewById(R.id.ad_action);
		adTitle.setTextColor(context.getResources().getColor(R.color.white));
		// This local shadows the window params field; later code reaches the field through
		// this.layoutParams.
		ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.app_lock_ad_height);
		container.setLayoutParams(layoutParams);
		int padding = context.getResources().getDimensionPixelSize(R.dimen.margin_10);
		container.setPadding(padding, padding, padding, padding);
		container.setBackgroundColor(context.getResources().getColor(R.color.app_lock_ad_bg));
		adFlagText.setMaxLines(2);
		adFlagText.setGravity(Gravity.LEFT);
		adFlagText.setEllipsize(TextUtils.TruncateAt.END);
		// setBackground exists only from API 16; older releases use the older
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= 16) {
			adAction.setBackground(context.getResources().getDrawable(R.drawable.guide_start_btn_bg));
		} else {
			adAction.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.guide_start_btn_bg));
		}
		layoutParams = adIcon.getLayoutParams();
		// Width and height get the same dimension, so the ad icon is square.
		layoutParams.width = layoutParams.height = context.getResources()
				.getDimensionPixelSize(R.dimen.app_lock_ad_icon_width);
		adIcon.setLayoutParams(layoutParams);

		this.topAdContainer = (RelativeLayout) overlayContent.findViewById(R.id.top_ad_layout);
		this.topAdImage = (CircleImageView) overlayContent.findViewById(R.id.top_ad_img);

		this.toolbarLayout = (LinearLayout) overlayContent.findViewById(R.id.toolbar_layout);
		this.toolbarAppIcon = (ImageView) overlayContent.findViewById(R.id.toolbar_app_icon);
		this.toolbarAppName = (TextView) overlayContent.findViewById(R.id.toolbar_app_name);

		this.eggContainer = (LinearLayout) overlayContent.findViewById(R.id.egg_container);
		this.balloonsView = (BalloonsView) overlayContent.findViewById(R.id.balloon_view);
		this.progressBar = overlayContent.findViewById(R.id.alp_42447968_view_group_progress_bar);
		this.createStepLayout = (LinearLayout) overlayContent.findViewById(R.id.create_step_layout);
		this.stepNumberView = (ImageView) overlayContent.findViewById(R.id.step_number);

		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		// The pattern view is a square two thirds of the display width, e.g. 1080 px wide gives
		// 720 x 720 (integer division).
		ViewGroup.LayoutParams patternViewLayoutParams = patternView.getLayoutParams();
		patternViewLayoutParams.width = 2 * dm.widthPixels / 3;
		patternViewLayoutParams.height = patternViewLayoutParams.width;
		patternView.setLayoutParams(patternViewLayoutParams);

		// Set pattern size...
		switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			final int patternSize = context.getResources()
					.getDimensionPixelSize(R.dimen.alp_42447968_lockpatternview_size);
			patternViewLayoutParams = patternView.getLayoutParams();
			patternViewLayoutParams.width = patternSize;
			patternViewLayoutParams.height = patternSize;

			patternView.setLayoutParams(patternViewLayoutParams);

			break;

		default:
			break;
		}

		// Tactile feedback follows the system haptic setting, treating a missing value (0) or any
		// error as off.
		boolean hapticEnabled = false;
		try {
			hapticEnabled = Settings.System.getInt(context.getContentResolver(),
					Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) != 0;
		} catch (Throwable t) {
			t.printStackTrace();
		}

		this.patternView.setTactileFeedbackEnabled(hapticEnabled);
		this.patternView.setInStealthMode(stealthMode);
		// lockListener receives every pattern event from the view.
		this.patternView.setOnPatternListener(this.lockListener);

		if (patternViewSaved != null && patternViewModeSaved != null) {
			this.patternView.setPattern(patternViewModeSaved, patternViewSaved);
		}

		// stage was just set to 0, so an empty saved text always takes the draw-pattern prompt
		// here.
		if (TextUtils.isEmpty(infoTextSaved)) {
			if (this.stage == 1) {
				this.infoText.setText("");
			} else {
				this.infoText.setText(R.string.alp_42447968_msg_draw_pattern_to_unlock);
			}
		} else {
			this.infoText.setText(infoTextSaved);
		}

		// KeyAwareLayout as root makes back and home key events pass through its dispatchKeyEvent
		// before any child view.
		this.overlayView = new KeyAwareLayout(this, context);

		// this.layoutParams is the window params object, so the content gets its MATCH_PARENT size
		// and fills the root.
		this.overlayView.addView(overlayContent, new RelativeLayout.LayoutParams(this.layoutParams.width,
				this.layoutParams.height));

		// Unlock mode: the create-step UI is hidden, while the app launcher area and toolbar are
		// shown.
		createStepLayout.setVisibility(View.GONE);
		appLauncherLayout.setVisibility(View.VISIBLE);
		toolbarLayout.setVisibility(View.VISIBLE);
		patternLayout.setBackgroundResource(R.color.theme_color_primary);
		AppIconPicasso.with(context).load("pkg://" + this.packageName).into(this.toolbarAppIcon, null);

		this.toolbarAppName.setText(AppsManagerUtils.getAppLabel(context, packageName));

		// Clicking the bottom back area behaves like the back key in KeyAwareLayout.
		this.backButtonLayout.setOnClickListener(new HomeClickListener(this));

		// With a package name the app icon and label are shown and the info text is hidden;
		// without one only the info text shows.
		if (packageName != null && !TextUtils.isEmpty(packageName)) {
			infoText.setVisibility(View.GONE);
			AppIconPicasso.with(context).load("pkg://" + this.packageName).fit().into(appIcon, null);
			appNameText.setText(AppsManagerUtils.getAppLabel(context, packageName));
		} else {
			infoText.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Does nothing unless both the stored response and its native ad are non-null. topAd must be a
	 * NativeAdResponse or the cast throws ClassCastException.
	 */
	public final void showTopAd() {
		if (this.topAd != null) {
			this.topNativeAd = ((com.fw.basemodules.ad.loader.NativeAdResponse) this.topAd).getNativeAd();
			if (this.topNativeAd != null) {
				// The native ad is bound with 11, the same number dismiss uses to remove
				// topAdListener from adLoader.
				this.topAdView.bindAd(this.topNativeAd, 11, this.topAdId);
				// The flag text reads as the ad flag string, a middle dot, then the ad's social
				// context.
				this.adFlagText.setText(this.context.getString(R.string.ad_flag_txt) + "·"
						+ this.topNativeAd.getAdSocialContext());
				this.topAdView.setVisibility(View.VISIBLE);
				this.topNativeAd.setOnTouchListener(new TopAdTouchListener(this));
			}
		}
	}

	/**
	 * Shows the bottom response in topAdContainer with its icon in topAdImage, not in topAdView.
	 * Nothing happens if the response or its native ad is null, and a non-NativeAdResponse value
	 * throws ClassCastException.
	 */
	public final void showBottomAd() {
		if (this.bottomAd != null) {
			this.bottomNativeAd = ((com.fw.basemodules.ad.loader.NativeAdResponse) this.bottomAd).getNativeAd();
			if (this.bottomNativeAd != null) {

				if (this.bottomNativeAd.getAdIcon() != null) {
					AppIconPicasso.with(this.context).load(this.bottomNativeAd.getAdIcon().getUrl()).into(this.topAdImage, null);
				}
				this.topAdContainer.setVisibility(View.VISIBLE);
				// Both onAdLoaded and onAdCached call this method, so the previous registration is
				// dropped before the container is registered again.
				this.bottomNativeAd.unregisterView();
				this.bottomNativeAd.registerViewForInteraction(this.topAdContainer);
				// Logged with 16, the same number dismiss uses to remove bottomAdListener, and
				// with the stored bottomAdId.
				AdShower.logShow(this.context, this.bottomNativeAd, this.bottomAdId, 16, 1);
				this.bottomNativeAd.setOnTouchListener(new BottomAdTouchListener(this));
			}
		}
	}

	/** Starts checking the drawn pattern in the background. */
	static void checkPattern(LockPatternOverlay owner, List pattern) {
		if (pattern != null) {
			owner.patternLoadTask = new PatternVerifyTask(owner, owner.progressBar, pattern);
			owner.patternLoadTask.execute(new Void[0]);
		}
	}

	/**
	 * Dismisses before notifying, so the window is gone when message 2 (obj = packageName) and the
	 * AppLockEvent go out. handler must be set, because it is used here without a null check.
	 */
	static void finishUnlock(LockPatternOverlay owner) {
		LockRecord record = new LockRecord();
		record.count = owner.attemptCount + 1;
		owner.dismiss();
		Message message = Message.obtain();
		message.obj = owner.packageName;
		message.what = 2;
		owner.handler.sendMessage(message);
		EventBus.getDefault().post(new AppLockEvent(record, owner.packageName));
	}

	/**
	 * Latest verify task started by checkPattern; dismiss cancels it.
	 */
	haibison.android.lockpattern.utils.LoadingView patternLoadTask;

	/** Whether we should use stealth mode. */
	private boolean stealthMode;

	/** Encrypter class. */
	haibison.android.lockpattern.utils.IEncrypter encrypter;

	/**
	 * Field initializers run before the constructor body, so this exists when the constructor
	 * passes it to setOnPatternListener.
	 */
	final LockPatternView.OnPatternListener lockListener = new PatternLockListener(this);

	/**
	 * Removes the window if it is shown, cancels the verify task and removes both ad callbacks
	 * from adLoader. Any exception is printed and swallowed, so a later call only repeats the
	 * cancel and the callback removal.
	 */
	public final void dismiss() {
		try {
			if (overlayShown) {
				windowManager.removeView(overlayView);
				overlayShown = false;
			}

			if (this.patternLoadTask != null) {
				this.patternLoadTask.cancel();
			}

			if (this.adLoader != null) {
				this.adLoader.removeCallback(11, topAdListener);
				this.adLoader.removeCallback(16, bottomAdListener);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Null until a caller assigns it; HomeClickListener and KeyAwareLayout check for null,
	 * finishUnlock and the bottom ad close path do not.
	 */
	public Handler handler = null;

	/**
	 * Both listeners write into this overlay and call its show methods; dismiss removes them from
	 * adLoader under 11 and 16.
	 */
	public com.fw.basemodules.ad.loader.AdCallback topAdListener = new TopAdListener(
			this);

	public com.fw.basemodules.ad.loader.AdCallback bottomAdListener = new BottomAdListener(
			this);

}
