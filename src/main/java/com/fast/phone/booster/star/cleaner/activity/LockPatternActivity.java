package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.event.LockSetupEvent;
import com.phone.star.clean.R;

import de.greenrobot.event.EventBus;

import haibison.android.lockpattern.widget.LockPatternView;

import java.util.List;

/**
 * Creates the app-lock pattern (draw, then redraw to confirm; saved on success), and compares a
 * drawn pattern or a captcha when started with those actions. Unlocking apps is LockPatternOverlay's job.
 */
public class LockPatternActivity extends BaseActivity {

    private static final String CLASSNAME = LockPatternActivity.class.getName();
    public static final String ACTION_CREATE_PATTERN = CLASSNAME + ".CREATE_PATTERN";
    public static final String ACTION_COMPARE_PATTERN = CLASSNAME + ".COMPARE_PATTERN";
    public static final String ACTION_VERIFY_CAPTCHA = CLASSNAME + ".VERIFY_CAPTCHA";
    public static final String EXTRA_RETRY_COUNT = CLASSNAME + ".RETRY_COUNT";
    public static final String EXTRA_PATTERN = CLASSNAME + ".PATTERN";

    LockPatternView lockPatternView;
    final Runnable patternViewReloader = new ClearPatternRunnable(this);
    final LockPatternView.OnPatternListener patternListener = new LockPatternListener(this);
    TextView infoText;
    TextView errorText;
    Button confirmButton;
    View progressView;
    int okCommand = ButtonOkCommand.CONTINUE;
    int infoMode;
    // No encrypter class is ever configured, so patterns are stored as their SHA-1 text.
    haibison.android.lockpattern.utils.IEncrypter encrypter;
    int retryCount;
    int maxRetries;
    private int minWiredDots;
    final Intent resultIntent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_pattern);
        maxRetries = haibison.android.lockpattern.utils.AlpSettings.Display.getMaxRetries(this);
        minWiredDots = haibison.android.lockpattern.utils.AlpSettings.Display.getMinWiredDots(this);

        infoText = (TextView) findViewById(R.id.alp_42447968_textview_info);
        errorText = (TextView) findViewById(R.id.error_text);
        lockPatternView = (LockPatternView) findViewById(R.id.alp_42447968_view_lock_pattern);
        progressView = findViewById(R.id.alp_42447968_view_group_progress_bar);
        findViewById(R.id.pattern_view_layout).setOnClickListener(new LockPatternClickListener(this));
        View back = findViewById(R.id.bottom_back);
        back.setOnClickListener(new CancelClickListener(this));

        // The shared layout has no buttons; the retry/confirm bar goes above the back bar.
        ViewGroup root = (ViewGroup) back.getParent();
        View buttons = getLayoutInflater().inflate(R.layout.lock_pattern_buttons, root, false);
        root.addView(buttons, root.indexOfChild(back));
        confirmButton = (Button) buttons.findViewById(R.id.lock_pattern_confirm);
        confirmButton.setOnClickListener(new PatternActionClickListener(this));
        buttons.findViewById(R.id.lock_pattern_retry).setOnClickListener(new RetryPatternClickListener(this));

        lockPatternView.setOnPatternListener(patternListener);
        // Clears the view and sets the prompt for the intent's action.
        patternViewReloader.run();
    }

    /** A finished create drawing: too short is shown as wrong, else it is recorded or confirmed. */
    static void checkNewPattern(LockPatternActivity activity, List pattern) {
        if (pattern.size() < activity.minWiredDots) {
            activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            activity.infoText.setText(activity.getString(R.string.lock_pattern_min_dots, activity.minWiredDots));
            activity.lockPatternView.postDelayed(activity.patternViewReloader, 1000L);
        } else if (activity.getIntent().hasExtra(EXTRA_PATTERN)) {
            new PatternConfirmTask(activity, activity.progressView, pattern).execute(new Void[0]);
        } else {
            new PatternRecordTask(activity, activity.progressView, pattern).execute(new Void[0]);
        }
    }

    static void verifyPattern(LockPatternActivity activity, List pattern) {
        new PatternVerifyTask(activity, activity.progressView, pattern).execute(new Void[0]);
    }

    /** Create mode steps: after the first drawing ask to redraw it; after the redraw save the pattern. */
    static void nextCreateStep(LockPatternActivity activity) {
        switch (ButtonOkCommandSwitchMap.caseNumbers[activity.okCommand - 1]) {
            case 1:
                activity.okCommand = ButtonOkCommand.DONE;
                activity.lockPatternView.clearPattern();
                activity.infoText.setText(R.string.alp_42447968_msg_redraw_pattern_to_confirm);
                activity.confirmButton.setText(R.string.ok);
                activity.confirmButton.setEnabled(false);
                break;
            case 2:
                char[] pattern = activity.getIntent().getCharArrayExtra(EXTRA_PATTERN);
                haibison.android.lockpattern.utils.AlpSettings.Security.setPattern(activity, pattern);
                activity.resultIntent.putExtra(EXTRA_PATTERN, pattern);
                activity.setResult(RESULT_OK, activity.resultIntent);
                EventBus.getDefault().post(new LockSetupEvent());
                activity.finish();
                break;
        }
    }

    /** Compare mode: the confirm button means "forgot pattern". */
    static void forgotPattern(LockPatternActivity activity) {
        finishWithResult(activity, RESULT_FIRST_USER + 2);
    }

    static void finishVerified(LockPatternActivity activity) {
        activity.resultIntent.putExtra(EXTRA_RETRY_COUNT, activity.retryCount + 1);
        activity.setResult(RESULT_OK, activity.resultIntent);
        activity.finish();
    }

    static void finishWithResult(LockPatternActivity activity, int resultCode) {
        activity.resultIntent.putExtra(EXTRA_RETRY_COUNT, activity.retryCount);
        activity.setResult(resultCode, activity.resultIntent);
        activity.finish();
    }

    /** Starts the creation over from the first drawing. */
    void retryPattern() {
        okCommand = ButtonOkCommand.CONTINUE;
        confirmButton.setText(R.string.continue_btn);
        lockPatternView.removeCallbacks(patternViewReloader);
        patternViewReloader.run();
    }
}
