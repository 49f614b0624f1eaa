/*
 * A clickable text span that opens a fixed web page through an ACTION_VIEW intent. Any exception
 * from starting the activity, such as when no app can handle the link, is swallowed. The span is
 * drawn underlined in the black_999999 color resource.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.phone.star.clean.R;

class PrivacyPolicyLinkSpan extends ClickableSpan {
    final GuideActivity activity;

    PrivacyPolicyLinkSpan(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.appsite.example/policy/privacy.html")));
        } catch (Exception e) {
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
        ds.setColor(this.activity.getResources().getColor(R.color.black_999999));
    }
}
