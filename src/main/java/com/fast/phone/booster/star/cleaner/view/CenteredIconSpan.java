/*
 * Draws a drawable resource inside text, centred vertically on its line. getSize stretches the
 * line's font metrics around the drawable's height and returns the drawable's right bound as the
 * span width. draw then shifts the canvas so the drawable sits midway between the line's top and
 * bottom.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.phone.star.clean.R;

// Custom span that centers an icon vertically within text
public final class CenteredIconSpan extends ImageSpan {
    // Creates span with the ignore list icon loaded from resources
    public CenteredIconSpan(Context context) {
        super(context, R.drawable.ic_menu_ignore_list);
    }

    // Calculates custom size metrics for icon placement
    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        // The metrics are rewritten only when the caller passes an object to fill, but the width
        // is returned either way. For a drawable 40 px tall and a font 20 px tall, centeredTop is
        // 20 - 5 = 15 and centeredBottom is 20 + 5 = 25. That gives ascent and top of -25, and
        // descent and bottom of 15.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            int fontHeight = fontMetrics.bottom - fontMetrics.top;
            int drHeight = bounds.bottom - bounds.top;
            int centeredTop = drHeight / 2 - fontHeight / 4;
            int centeredBottom = drHeight / 2 + fontHeight / 4;

            fontMetricsInt.ascent = -centeredBottom;
            fontMetricsInt.top = -centeredBottom;
            fontMetricsInt.bottom = centeredTop;
            fontMetricsInt.descent = centeredTop;
        }
        return bounds.right;
    }

    // Draws icon centered vertically at specified coordinates
    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // save() and restore() keep this translation from affecting later drawing on the same
        // canvas.
        canvas.save();
        // Centres the drawable in the line's height. With top 0, bottom 60 and drawable bottom 40,
        // the drawable is drawn at y = 10.
        int transY = ((bottom - top) - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
