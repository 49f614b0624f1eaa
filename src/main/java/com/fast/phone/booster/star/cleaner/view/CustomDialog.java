package com.fast.phone.booster.star.cleaner.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phone.star.clean.R;

//Dialog is a class used to displays one or more messages and can also contain buttons intended to notify users.
public final class CustomDialog {
    // Used to display the dialog on the screen
    private Dialog mDialog;
    //　Used to inflate dialog view
    private LayoutInflater mInflater;
    // Used for getting system services and strings
    public Context context;
    // Used to display title on the dialog
    public TextView titleView;
    // Used to display sub-title on the dialog
    private TextView subTitleView;
    // Used to display message on the dialog
    public TextView messageView;
    // Used to display button layout on dialog
    private LinearLayout buttonLayout;
    // Used to display the neutral button on the dialog
    private TextView neutralButton;
    // Used to display the positive button on the dialog
    private TextView positiveButton;
    // Used to display the negative button on the dialog
    private TextView negativeButton;
    // Divider hidden together with the negative button
    private View divider1;
    // Divider hidden together with the neutral button
    private View divider2;
    public LinearLayout contentArea;
    private int mDialogWidth;

    //A constructor that stores the context as reference and inflates the layout
    public CustomDialog(Context context) {
        this.context = context;
        mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        // Width defaults to dialog_min_width. Only an Activity context replaces it with the full
        // screen width.
        mDialogWidth = context.getResources().getDimensionPixelSize(R.dimen.dialog_min_width);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            mDialogWidth = dm.widthPixels;
        }

        mDialog = new Dialog(context, R.style.CustomDialogTheme);

        // The content layout sits inside contentArea. Title, sub-title and message come from it,
        // while buttons and dividers come from the base layout.
        View baseView = mInflater.inflate(R.layout.dialog_base, null);
        contentArea = (LinearLayout) baseView.findViewById(R.id.dialog_base_content_area);
        View contentView = mInflater.inflate(R.layout.dialog_base_content, null);
        titleView = (TextView) contentView.findViewById(R.id.dialog_base_title);
        subTitleView = (TextView) contentView.findViewById(R.id.sub_title);
        messageView = (TextView) contentView.findViewById(R.id.message);
        contentArea.addView(contentView);

        buttonLayout = (LinearLayout) baseView.findViewById(R.id.dialog_base_button_layout);
        neutralButton = (TextView) baseView.findViewById(R.id.btn_neutral);
        positiveButton = (TextView) baseView.findViewById(R.id.btn_positive);
        negativeButton = (TextView) baseView.findViewById(R.id.btn_negative);
        divider1 = baseView.findViewById(R.id.divider_1);
        divider2 = baseView.findViewById(R.id.divider_2);


        mDialog.setContentView(baseView);
    }

    //Function is used to set a positive button that acknowledges user to do an action
    public final CustomDialog setPositiveButton(int resId, View.OnClickListener listener) {
        // A null listener changes nothing, so the button keeps its layout text and show() hides it
        // when that text is empty.
        if (listener != null) {
            positiveButton.setText(context.getString(resId));
            positiveButton.setOnClickListener(listener);
        }
        return this;
    }

    //The function is used to set a negative button that cancels the action
    public final CustomDialog setNegativeButton(int resId, View.OnClickListener listener) {
        if (listener != null) {
            negativeButton.setText(context.getString(resId));
            negativeButton.setOnClickListener(listener);
        }
        return this;
    }

    //Function is for displaying the dialog on the screen
    public final CustomDialog show() {
        // An empty title or sub-title is hidden instead of leaving blank space.
        if (titleView != null && TextUtils.isEmpty(titleView.getText())) {
            titleView.setVisibility(View.GONE);
        }
        if (subTitleView != null && TextUtils.isEmpty(subTitleView.getText())) {
            subTitleView.setVisibility(View.GONE);
        }

        // Starts at three buttons. Each button with empty text is hidden and subtracted, and the
        // negative and neutral buttons take their dividers with them. With none left the whole row
        // goes; a positive text alone leaves 1.
        int buttonCount = 3;
        if (negativeButton != null && TextUtils.isEmpty(negativeButton.getText())) {
            negativeButton.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            buttonCount--;
        }
        if (neutralButton != null && TextUtils.isEmpty(neutralButton.getText())) {
            neutralButton.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            buttonCount--;
        }
        if (positiveButton != null && TextUtils.isEmpty(positiveButton.getText())) {
            positiveButton.setVisibility(View.GONE);
            buttonCount--;
        }

        if (buttonCount == 0) {
            if (buttonLayout != null) {
                buttonLayout.setVisibility(View.GONE);
            }
        }

        // The width is four fifths of mDialogWidth, for example 864 px from 1080 px, and the
        // height wraps the content. The size is applied after show().
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setLayout(mDialogWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        return this;
    }

    //Function is used for dismissing the dialog
    public final void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

}
