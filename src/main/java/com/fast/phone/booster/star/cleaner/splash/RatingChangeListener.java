/*
 * Reacts to a rating picked in the rate-us dialog. Below five stars it opens a feedback email
 * whose subject carries the device id, brand, model, OS release and app version; five stars opens
 * the app's store page. In both cases the rating is suppressed through the owner and ratingDialog
 * is dismissed.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.app.Activity;
import android.os.Build;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import com.fw.basemodules.utils.DeviceUtils;
import com.phone.star.clean.R;

final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

	final DialogHelper owner;
	RatingChangeListener(DialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// Any value under 5, e.g. 4.5, goes to the feedback path.
		if (rating < 5) {
			String uniqueDeviceID = DeviceUtils.getDeviceId(owner.activity);
			String subject = owner.activity.getString(R.string.feedback_email_subject, uniqueDeviceID) + "("
					+ Build.BRAND + " " + Build.MODEL + "_" + Build.VERSION.RELEASE
					+ "_" + AppUtils.getVersionName(owner.activity) + ")";
			AppUtils.sendFeedbackEmail(owner.activity, subject);
			owner.suppressRating();
			owner.ratingDialog.dismiss();
		} else {
			owner.suppressRating();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// A failed launch, e.g. when no store app handles the intent, is swallowed so the
			// dialog is still dismissed.
			try {
				intent.setClassName("com.android.vending",
						"com.android.vending.AssetBrowserActivity");
				StringBuilder sb = new StringBuilder();
				Activity activity = owner.activity;
				// Fallback package name, used only when the owner has no activity.
				String packageName = "com.fast.phone.booster.star.cleaner";
				if (activity != null) {
					packageName = activity.getPackageName();
				}
				intent.setData(Uri.parse(sb.append("market://details?id=").append(packageName).toString()));
				owner.activity.startActivity(intent);
			} catch (Exception ignored) {
			}
			owner.ratingDialog.dismiss();
		}
	}
}
