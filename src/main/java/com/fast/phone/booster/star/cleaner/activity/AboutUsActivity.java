/*
 * Shows the About screen: a toolbar whose back icon closes the screen, the app name with a fixed
 * version label, a feedback row, and a line of text in which two words can be tapped. The terms
 * and privacy line is built by formatting one string resource with both words, then finding each
 * word in the result and putting a click span on exactly that range. Any exception while building
 * the line is swallowed, so on failure the view keeps its layout text.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.phone.star.clean.R;

public class AboutUsActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView versionView;
    private View feedbackView;

    private TextView termsPrivacyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(getString(R.string.about_about_us_text));

        termsPrivacyView = (TextView)findViewById(R.id.id_terms_privacy);

        versionView = (TextView) findViewById(R.id.version);
        versionView.setText((getString(R.string.app_name) + " " + "V1.0.1"));
        feedbackView = findViewById(R.id.feedback);
        feedbackView.setOnClickListener(new FeedbackEmailClickListener(this));

        try
        {
            final String termsWord = getString(R.string.terms);
            final String privacyWord = getString(R.string.privacy);
            String textToShow = getString(R.string.terms_and_privacy, termsWord, privacyWord);
            // indexOf returns the first match, so if the template text contains a word before the
            // slot it was formatted into, the span lands on that earlier place. A missing word
            // gives -1, setSpan throws, and the catch below leaves the view unchanged.
            int termsStart = textToShow.indexOf(termsWord);
            int privacyStart = textToShow.indexOf(privacyWord);
            SpannableString sp = new SpannableString(textToShow);
            PrivacyPolicySpan termsClickSpan = new PrivacyPolicySpan(AboutUsActivity.this);
            PrivacyClickableSpan privacyClickableSpan = new PrivacyClickableSpan(
                    AboutUsActivity.this);
            sp.setSpan(termsClickSpan, termsStart, termsStart + termsWord.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(privacyClickableSpan, privacyStart,
                    privacyStart + privacyWord.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsPrivacyView.setText(sp);
            // Clickable spans only receive taps once LinkMovementMethod is set; the transparent
            // highlight removes the coloured background shown while a span is pressed.
            termsPrivacyView.setMovementMethod(LinkMovementMethod.getInstance());
            termsPrivacyView.setHighlightColor(Color.TRANSPARENT);

        }
        catch (Exception e)
        {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        // android.R.id.home is the toolbar navigation icon, so the back arrow closes the screen;
        // every other item goes to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing and returning true keeps the menu enabled but with no items in it.
        menu.clear();
        return true;
    }

}
