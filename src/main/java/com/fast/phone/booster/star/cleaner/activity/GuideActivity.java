/*
 * Shows a first-run guide with a terms-and-privacy line and two checkboxes, or goes straight to
 * MainActivity when SP_FIRST_TIME_INSTALL_LAUNCHER is already true in the CleanAndroid
 * preferences. Both checkboxes start checked, and their listeners receive the activity and the
 * views they change; GuideStartClickListener handles taps on the bottom layout. The terms and
 * privacy words inside the localised sentence get link spans. The tracking calls at the end run on
 * both paths, and onDestroy logs an exit only when openMain has not run.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.fast.phone.booster.star.cleaner.splash.EventTracker;
import com.phone.star.clean.R;

public class GuideActivity
        extends Activity {

    SharedPreferences prefs;

    /**
     * Starts true in onCreate together with the lock checkbox showing the selected icon.
     */
    boolean lockChecked;

    /**
     * Starts true in onCreate together with the terms checkbox showing the selected icon.
     */
    boolean termsChecked;

    int translationDistance;

    View bottomLayout;
    /**
     * Set by openMain; while false, onDestroy logs an exit.
     */
    private boolean launched;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ImageView termsCheckbox;
        ImageView lockCheckbox;
        int selectedIcon = R.drawable.ic_guide_checkbox_selected;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_infos);

        launched = false;
        prefs = getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE);
        // onCreate does not return after openMain, so the tracking calls below still run before
        // the activity finishes.
        if (this.prefs.getBoolean("SP_FIRST_TIME_INSTALL_LAUNCHER", false)) {
            openMain();
        } else {
            this.bottomLayout = findViewById(R.id.bottom_layout);
            View startLayout = findViewById(R.id.guide_start_btn_layout);

            this.translationDistance = getResources()
                    .getDimensionPixelSize(R.dimen.guide_file_translation_distance);

            findViewById(R.id.id_terms_privacy_layout);
            termsCheckbox = (ImageView) findViewById(R.id.checkbox);
            findViewById(R.id.id_smart_lock_layout);
            lockCheckbox = (ImageView) findViewById(R.id.lock_checkbox);

            this.bottomLayout.setOnClickListener(new GuideStartClickListener(this));

            this.termsChecked = true;
            termsCheckbox.setImageResource(this.termsChecked ? selectedIcon :
                    R.drawable.ic_guide_checkbox_normal);
            termsCheckbox.setOnClickListener(new GuideCheckClickListener(this, termsCheckbox,
                    startLayout));

            this.lockChecked = true;
            lockCheckbox.setImageResource(this.lockChecked ? selectedIcon :
                    R.drawable.ic_guide_checkbox_normal);
            lockCheckbox
                    .setOnClickListener(new GuideOptionClickListener(this, lockCheckbox));

            TextView termsPrivacy = (TextView) findViewById(R.id.id_terms_privacy);
            try {
                String terms = getString(R.string.terms);
                String privacy = getString(R.string.privacy);
                String msg = getString(R.string.guide_terms_privacy, terms, privacy);

                // The words are found inside the formatted sentence so each span covers just its
                // word. If the sentence were "Agree to Terms and Privacy", Terms starts at 9 and
                // its span covers 9 to 14. A missing word gives -1, setSpan throws, and the catch
                // leaves the text as laid out.
                int startTerms = msg.indexOf(terms);
                int startPrivacy = msg.indexOf(privacy);
                SpannableString spannableString = new SpannableString(msg);

                TermsLinkSpan termsSpan = new TermsLinkSpan(this);
                PrivacyPolicyLinkSpan privacyPolicySpan = new PrivacyPolicyLinkSpan(this);
                spannableString
                        .setSpan(termsSpan, startTerms, startTerms + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString
                        .setSpan(privacyPolicySpan, startPrivacy, startPrivacy + privacy.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                termsPrivacy.setText(spannableString);
                // LinkMovementMethod passes taps on the text to its clickable spans, and the
                // transparent highlight hides the tap colour.
                termsPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
                termsPrivacy.setHighlightColor(Color.TRANSPARENT);
            } catch (Exception e) {

            }
            EventLogger.logEvent(this, "startpage", "null");
        }

        com.a.c_2.setDevKey("YOUR_DEV_KEY");
        com.a.c_2.sendTracking(this);

        EventTracker tracker = EventTracker.getInstance(this);
        // reportReach runs only when EventTracker allows it, while the login action is sent on
        // every creation.
        if (EventTracker.shouldReport()) {
            tracker.reportReach();
        }
        tracker.sendAction("login");
    }

    @Override
    protected void onDestroy() {
        if (!launched) {
            EventLogger.logExit(this);
        }
        super.onDestroy();
    }

    final void openMain() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // launched is set before finish so the onDestroy that follows skips the exit log.
        launched = true;
        finish();
    }
}
