/*
 * Builds and shows two prompt dialogs for one activity: a rate-us dialog driven by a count of
 * cleanings kept in the "sort" preferences, and an update dialog filled from an UpdateInfo.
 * recordCleanTimes counts cleanings and sets a flag on the third and eighth. showRatingIfNeeded
 * later consumes that flag and calls showRatingDialog, whose RatingChangeListener calls
 * suppressRating and dismisses ratingDialog. showUpdateDialog is reached from UpdateCheckTask; it
 * keeps the shown dialog in updateDialog and stores the time that UpdateCheckTask reads to space
 * out the next check.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.activity.MainActivity;
import com.fast.phone.booster.star.cleaner.view.AlertParams;
import com.fast.phone.booster.star.cleaner.view.CustomDialog;
import com.fast.phone.booster.star.cleaner.view.InnerScrollView;
import com.fast.phone.booster.star.cleaner.view.NegativeClickListener;
import com.fast.phone.booster.star.cleaner.view.PositiveClickListener;
import com.fast.phone.booster.star.cleaner.view.PromptDialog;
import com.fast.phone.booster.star.cleaner.view.UrlOpenClickListener;
import com.fw.basemodules.bean.UpdateInfo;
import com.phone.star.clean.R;

import java.io.File;

/**
 * Common Dialog utilities.
 */
public final class DialogHelper {

	/**
	 * updateDialog, use for tracing whether the update dialog is showing or not
	 */
	public PromptDialog updateDialog = null;
	/**
	 * Set by showRatingDialog so that RatingChangeListener can dismiss it; stays null until a
	 * rating dialog has been shown.
	 */
	CustomDialog ratingDialog = null;
	public UpdateCheckTask updateTask;

	/**
	 * Supplies preferences, resources and the window for every dialog; the listeners in this
	 * package read this field directly.
	 */
	protected Activity activity;
	public static boolean ratingShown = false;

	private DialogHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The only way to create a helper, because the constructor is private; each call gives a
	 * separate instance with its own dialog fields.
	 */
	public static DialogHelper newInstance(Activity activity) {
		return new DialogHelper(activity);
	}

	/**
	 * Starts MainActivity as the root of a fresh task and clears the existing task.
	 * FLAG_ACTIVITY_CLEAR_TASK only takes effect from Honeycomb on, so on older levels the calling
	 * activity is finished by hand unless it is MainActivity itself.
	 */
	public static void restartApp(Activity context) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB && context != null
        		&& !(context instanceof MainActivity)) {
        	context.finish();
        }
	}
	/**
	 * Pushes clean_times to 2000, past every threshold. After this, shouldShowRating returns false
	 * and recordCleanTimes stops counting, so the rating flag is never set again.
	 */
	final void suppressRating() {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("sort", Context.MODE_PRIVATE).edit();
        editor.putInt("clean_times", 2000);
        editor.commit();
    }

    /**
     * True while at most eight cleanings are recorded: a count of 8 gives true, while 9 or the
     * suppressed value 2000 gives false.
     */
    public final boolean shouldShowRating() {
        final SharedPreferences preferences = this.activity.getSharedPreferences("sort", Context.MODE_PRIVATE);
        return preferences.getInt("clean_times", 0) <= 8;
    }

    /**
     * Shows the rating dialog at most once per set flag. The flag is cleared after the check
     * whatever happened, so a second call without a new triggering cleaning shows nothing.
     */
    public final void showRatingIfNeeded() {
        SharedPreferences prefs = activity.getSharedPreferences("sort", Context.MODE_PRIVATE);
        if (prefs.getBoolean("show_rating_on_restart_or_exit", false)) {
            long cleaned = prefs.getLong("show_rating_clean_size", 0);
            // A stored size of 0 is replaced by AppUtils.randomMemoryValue(1000, 500), so the
            // cleaned-size title always has a value to show.
            showRatingDialog(true, cleaned == 0 ? AppUtils.randomMemoryValue(1000, 500) : cleaned);
        }

        SharedPreferences.Editor edit = activity.getSharedPreferences("sort", Context.MODE_PRIVATE).edit();
        edit.putBoolean("show_rating_on_restart_or_exit", false);
        edit.commit();
    }

    /**
     * Counts a finished cleaning and stops once the count reaches 9. Example: a stored 2 becomes
     * 3, which sets the flag and stores this cleaning's size; a stored 9 or 2000 is left
     * untouched.
     */
    public static void recordCleanTimes(Context ctx, long cleaned) {
        final SharedPreferences preferences = ctx.getSharedPreferences("sort", Context.MODE_PRIVATE);
        int cleanTimes = preferences.getInt("clean_times", 0);
        if (cleanTimes < 9) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt("clean_times", ++cleanTimes);

            /**
             * 第3次和第8次清理以后显示rate us
             */
            if (cleanTimes == 3 || cleanTimes == 8) {
                edit.putBoolean("show_rating_on_restart_or_exit", true);
                edit.putLong("show_rating_clean_size", cleaned);
            }
            edit.commit();
        }
    }

    /**
     * Inflates ratingus_dialog into a CustomDialog. With cleaned true, the title highlights the
     * formatted size in the accent colour; otherwise a plain accent-coloured title is used. The
     * rating bar's listener decides what happens after a rating is picked.
     */
    public final void showRatingDialog(final boolean cleaned, final long cleanedSize) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ratingus_dialog, null);
        TextView title = (TextView)view.findViewById(R.id.title);
        View level = view.findViewById(R.id.level);
        RatingBar bar = (RatingBar)view.findViewById(R.id.raingbar);
        if (cleaned) {
            title.setTextColor(ContextCompat.getColor(activity, R.color.black));
            String formatSize = AppUtils.formatSize(cleanedSize);
            AppUtils.highlightText(activity, title, 1.0f, formatSize, activity.getString(R.string.rate_us_dialog_cleaned_title, formatSize),
                    R.color.theme_color_accent);
        } else {
            title.setText(R.string.rateus_dialog_title);
            title.setTextColor(ContextCompat.getColor(activity, R.color.theme_color_accent));
        }
        bar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        CustomDialog dialog = new CustomDialog(activity)
        .setNegativeButton(-1, null).setPositiveButton(-1, null);
        // The dialog's default content is cleared first, so only the rating layout is shown.
        dialog.contentArea.removeAllViews();
        dialog.contentArea.addView(view);
        ratingDialog = dialog.show();
    }

	/**
	 * Builds the update dialog from update and returns it. A dialog that is already showing is
	 * returned unchanged, so at most one appears. A null update or prefs returns whatever
	 * updateDialog holds, possibly null, without showing anything.
	 */
	public final PromptDialog showUpdateDialog(UpdateInfo update,
			SharedPreferences prefs, File newApkFile) {
		if (updateDialog != null && updateDialog.isShowing()) {
			return updateDialog;
		}

		if (update == null || prefs == null) {
			return updateDialog;
		}

		AlertParams params = new AlertParams(activity);
		params.versionText = params.context.getString(R.string.app_name) + " " + update.versionName;
		params.sizeText = params.context.getString(R.string.update_size, update.apkSize);
		params.timeText = params.context.getString(R.string.update_time, update.updateTime);
		params.whatsNewText = update.whatsNew;
		params.downloadUrl = update.downloadUrl;

		PromptDialog.setShown(true);
		params.positiveListener = new UpdateConfirmListener(this, prefs, newApkFile);
		params.negativeListener = new UpdateDismissListener(this);

		LayoutInflater inflater = (LayoutInflater) params.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final PromptDialog dialog = new PromptDialog(params.context);
		final View layout = inflater.inflate(R.layout.update_dialog_new, null);
		// In portrait the layout gets side padding of one twentieth of the screen width, e.g. 54
		// px on each side for a 1080 px wide display; landscape gets none.
		if (params.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			Context context = params.context;
			DisplayMetrics outMetrics = new DisplayMetrics();
			((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(outMetrics);
			final int[] screenPx = new int[] { outMetrics.widthPixels,
					outMetrics.heightPixels };
			int padding = screenPx[0] / 20;
			layout.setPadding(padding, 0, padding, 0);
		}
		dialog.addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		params.versionNameView = ((TextView) layout.findViewById(R.id.update_version_name));
		params.versionSizeView = ((TextView) layout.findViewById(R.id.update_version_size));
		params.updateTimeView = ((TextView) layout.findViewById(R.id.update_update_time));
		params.whatsNewView = ((TextView) layout.findViewById(R.id.update_what_new));

		final TextView link = (TextView) layout
				.findViewById(R.id.update_failed_btn);
		params.failedLinkView = link;

		// The buttons are registered statically on PromptDialog and read back through its getters
		// below, so this registration must come before the text and listener steps.
		PromptDialog.setNegativeButton((TextView) layout
				.findViewById(R.id.update_cancel_btn));
		PromptDialog.setPositiveButton((TextView) layout
				.findViewById(R.id.update_update_btn));
		params.parentScrollView = ((ScrollView) layout.findViewById(R.id.scrollView_parent));
		params.innerScrollView = ((InnerScrollView) layout.findViewById(R.id.scrollView_inner));
		// Links the inner scroll view to its parent; both come from the same inflated layout.
		params.innerScrollView.setParentScrollView(params.parentScrollView);

		// Each text is applied only when non-empty; otherwise the layout's own text stays.
		if (!TextUtils.isEmpty(params.versionText)) {
			params.versionNameView.setText(params.versionText);
		}
		if (!TextUtils.isEmpty(params.sizeText)) {
			params.versionSizeView.setText(params.sizeText);
		}
		if (!TextUtils.isEmpty(params.timeText)) {
			params.updateTimeView.setText(params.timeText);
		}
		if (!TextUtils.isEmpty(params.whatsNewText)) {
			params.whatsNewView.setText(params.whatsNewText);
		}
		if (!TextUtils.isEmpty(params.negativeText)) {
			PromptDialog.getNegativeButton().setText(params.negativeText);
		}
		if (!TextUtils.isEmpty(params.positiveText)) {
			PromptDialog.getPositiveButton().setText(params.positiveText);
		}

		// The failed-download link gets a listener built from params, which carries the
		// downloadUrl set above.
		params.failedLinkView.setOnClickListener(new UrlOpenClickListener(params));

		// Each button's click handler wraps params and this dialog, and is installed only when the
		// matching listener was set in params.
		if (params.positiveListener != null) {
			PromptDialog.getPositiveButton().setOnClickListener(
					new PositiveClickListener(params, dialog));
		}

		if (params.negativeListener != null) {
			PromptDialog.getNegativeButton().setOnClickListener(
					new NegativeClickListener(params, dialog));
		}

		dialog.setContentView(layout);
		updateDialog = dialog;
		updateDialog.show();

		// Stores the time the dialog was shown. UpdateCheckTask skips the network check while less
		// than 24 hours (86400000 ms) have passed since this value, unless forceCheck is set.
		prefs.edit().putLong("CLIENT_UPDATES_NOTIF_LASTTIME", System.currentTimeMillis()).commit();
		return updateDialog;
	}
}
