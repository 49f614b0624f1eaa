/*
 * Tints one widget with a single color, choosing the method by the view's runtime type and the API
 * level. Types are tested in order: RadioButton, SeekBar, ProgressBar, EditText, CheckBox,
 * ImageView. A SeekBar therefore never reaches the ProgressBar branch, even though it is one.
 * Toggle widgets get a two-state list that pairs the theme's colorControlNormal with the color.
 * Bars and images get the color for every state, and any other view type throws
 * IllegalArgumentException.
 */
package com.fast.phone.booster.star.cleaner.e;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff.Mode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.TintableBackgroundView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.phone.star.clean.R;

final class ViewTinter {
    public static void tint(View view, int color) {
        ColorStateList list;
        Drawable drawable;
        RadioButton radioButton;
        if (view instanceof RadioButton) {

            radioButton = (RadioButton) view;
            // Unchecked uses colorControlNormal (0 if the theme lacks it) and checked uses the
            // given color.
            list = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}}, new int[]{ThemeUtils
                    .resolveColor(radioButton.getContext(), R.attr.colorControlNormal, 0), color});
            // setButtonTintList exists from API 21; earlier, the support radio drawable is wrapped
            // so DrawableCompat can apply the list, then installed as the button.
            if (Build.VERSION.SDK_INT >= 21) {
                radioButton.setButtonTintList(list);
            } else {
                drawable = DrawableCompat.wrap(ContextCompat.getDrawable(radioButton.getContext(), R.drawable.abc_btn_radio_material));
                DrawableCompat.setTintList(drawable, list);
                radioButton.setButtonDrawable(drawable);
            }
        } else {
            Mode seekBarMode;
            SeekBar seekBar;
            ProgressBar progressBar;
            EditText editText;
            if (view instanceof SeekBar) {
                seekBar = (SeekBar) view;
                list = ColorStateList.valueOf(color);
                // Three paths: framework tint lists from API 21, DrawableCompat wrapping on APIs
                // 11 to 20, and color filters at API 10 or lower.
                if (Build.VERSION.SDK_INT >= 21) {
                    seekBar.setThumbTintList(list);
                    seekBar.setProgressTintList(list);
                } else if (Build.VERSION.SDK_INT > 10) {
                    Drawable progressDrawable = DrawableCompat.wrap(seekBar.getProgressDrawable());
                    // The wrapper is set back on the bar, since tinting it does not change the
                    // drawable the bar already holds.
                    seekBar.setProgressDrawable(progressDrawable);
                    DrawableCompat.setTintList(progressDrawable, list);
                    // getThumb exists only from API 16, so below that the thumb keeps its own
                    // color.
                    if (Build.VERSION.SDK_INT >= 16) {
                        Drawable thumb = DrawableCompat.wrap(seekBar.getThumb());
                        DrawableCompat.setTintList(thumb, list);
                        seekBar.setThumb(thumb);
                    }
                } else {
                    // Only reached at API 10 or lower, so the filters below use MULTIPLY.
                    seekBarMode = Mode.SRC_IN;
                    if (Build.VERSION.SDK_INT <= 10) {
                        seekBarMode = Mode.MULTIPLY;
                    }

                    // Either drawable may be null, so each is checked before its color filter is
                    // set.
                    if (seekBar.getIndeterminateDrawable() != null) {
                        seekBar.getIndeterminateDrawable().setColorFilter(color, seekBarMode);
                    }

                    if (seekBar.getProgressDrawable() != null) {
                        seekBar.getProgressDrawable().setColorFilter(color, seekBarMode);
                    }
                }
            } else if (view instanceof ProgressBar) {
                progressBar = (ProgressBar) view;
                list = ColorStateList.valueOf(color);
                // From API 21 the primary, secondary and indeterminate parts each get the list;
                // before that, only the indeterminate and progress drawables get a color filter.
                if (Build.VERSION.SDK_INT >= 21) {
                    progressBar.setProgressTintList(list);
                    progressBar.setSecondaryProgressTintList(list);
                    progressBar.setIndeterminateTintList(list);
                } else {
                    // SRC_IN replaces the drawable's color with the tint while keeping its alpha;
                    // MULTIPLY at API 10 or lower multiplies the two colors instead.
                    Mode progressMode = Mode.SRC_IN;
                    if (Build.VERSION.SDK_INT <= 10) {
                        progressMode = Mode.MULTIPLY;
                    }

                    if (progressBar.getIndeterminateDrawable() != null) {
                        progressBar.getIndeterminateDrawable().setColorFilter(color, progressMode);
                    }

                    if (progressBar.getProgressDrawable() != null) {
                        progressBar.getProgressDrawable().setColorFilter(color, progressMode);
                    }
                }
            } else {
                ColorStateList editTextList;
                if (view instanceof EditText) {
                    editText = (EditText) view;
                    // Only an enabled field that is pressed or focused matches the last set, so
                    // only then does it show the given color.
                    Context context = editText.getContext();
                    // disabled, idle (neither pressed nor focused), and any other state
                    editTextList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused}, new int[0]}, new int[]{ThemeUtils
                            .resolveColor(context, R.attr.colorControlNormal, 0), ThemeUtils.resolveColor
                            (context, R.attr.colorControlNormal, 0), color});
                    // A TintableBackgroundView takes priority over the framework setter. Below API 21,
                    // a plain EditText is left untinted.
                    if (editText instanceof TintableBackgroundView) {
                        ((TintableBackgroundView)editText).setSupportBackgroundTintList(editTextList);
                    } else if (Build.VERSION.SDK_INT >= 21) {
                        editText.setBackgroundTintList(editTextList);
                    }
                } else {
                    CheckBox checkBox;
                    if (view instanceof CheckBox) {
                        checkBox = (CheckBox)view;
                        // Same unchecked/checked pairing as the RadioButton branch, with the
                        // support checkbox drawable used before API 21.
                        list = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}}, new int[]{ThemeUtils.resolveColor(checkBox.getContext(), R.attr.colorControlNormal, 0), color});
                        if (Build.VERSION.SDK_INT >= 21) {
                            checkBox.setButtonTintList(list);
                        } else {
                            drawable = DrawableCompat.wrap(ContextCompat.getDrawable(checkBox.getContext(), R.drawable.abc_btn_check_material));
                            DrawableCompat.setTintList(drawable, list);
                            checkBox.setButtonDrawable(drawable);
                        }
                    } else {
                        // Any view that matched none of the earlier types and is not an ImageView,
                        // such as a plain Button, fails here.
                        if (!(view instanceof ImageView)) {
                            throw new IllegalArgumentException("Tinting of view of type " + view.getClass().getName() + " is unsupported.");
                        }

                        {
                            ImageView imageView = (ImageView)view;
                            // SRC_ATOP paints the color only where the image is opaque, keeping
                            // its transparent areas clear.
                            imageView.setColorFilter(color, Mode.SRC_ATOP);

                        }

                        }

                }
            }
        }

    }
}
