/*
 * Link span on the About Us screen that opens the privacy policy page through a VIEW intent. It
 * draws itself underlined, in the black_999999 colour resource.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.phone.star.clean.R;

final class PrivacyClickableSpan extends ClickableSpan {

    final AboutUsActivity activity;

    PrivacyClickableSpan(AboutUsActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        try {
            String url = "http://www.appsite.example/app/privacy.html";
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // Any failure to start the activity, for example when no app handles the intent, is
            // silently ignored.
            this.activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public final void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(true);
        paint.setColor(activity.getResources().getColor(R.color.black_999999));
    }
}
